"""Swaps two resource type ids in a linked resource package and in the R classes aapt wrote.

Debian's aapt (v1) insists that attr is the package's first type (0x7f01), while the committed R
classes give attr the type id 0x03 and anim 0x01. public.xml pins attr to 0x7f01 and anim to
0x7f03 with the committed entry numbers; this rewrites every type chunk, reference and attribute
id so that both end up where the committed R classes have them.
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x01, 0x03


def swap(ref):
    if ref >> 24 == 0x7f and (ref >> 16) & 0xff in (A, B):
        return (ref & 0xff00ffff) | ((B if (ref >> 16) & 0xff == A else A) << 16)
    return ref


def fix_value(buf, pos):
    # Res_value: size u16, res0 u8, dataType u8, data u32; references and attributes carry ids
    if buf[pos + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", buf, pos + 4, swap(struct.unpack_from("<I", buf, pos + 4)[0]))


def fix_u32(buf, pos):
    struct.pack_into("<I", buf, pos, swap(struct.unpack_from("<I", buf, pos)[0]))


def fix_type_chunk(buf, start):
    header_size, = struct.unpack_from("<H", buf, start + 2)
    count, entries_start = struct.unpack_from("<II", buf, start + 12)
    for i in range(count):
        offset, = struct.unpack_from("<I", buf, start + header_size + 4 * i)
        if offset == 0xffffffff:
            continue
        entry = start + entries_start + offset
        size, flags = struct.unpack_from("<HH", buf, entry)
        if flags & 0x0001:
            fix_u32(buf, entry + 8)
            n, = struct.unpack_from("<I", buf, entry + 12)
            for j in range(n):
                fix_u32(buf, entry + size + 12 * j)
                fix_value(buf, entry + size + 12 * j + 4)
        else:
            fix_value(buf, entry + size)


def fix_table(data):
    buf = bytearray(data)
    package = 12 + struct.unpack_from("<I", buf, 16)[0]  # after the global string pool
    header_size, size = struct.unpack_from("<HI", buf, package + 2)
    type_strings, = struct.unpack_from("<I", buf, package + 268)
    swap_type_names(buf, package + type_strings)
    pos = package + header_size
    while pos < package + size:
        kind, _, chunk_size = struct.unpack_from("<HHI", buf, pos)
        if kind in (0x0201, 0x0202) and buf[pos + 8] in (A, B):
            buf[pos + 8] = B if buf[pos + 8] == A else A
        if kind == 0x0201:
            fix_type_chunk(buf, pos)
        pos += chunk_size
    return bytes(buf)


def swap_type_names(buf, pool):
    # type names are strings A-1 and B-1 of the pool; "attr" and "anim" have the same length
    count, = struct.unpack_from("<I", buf, pool + 8)
    flags, strings_start = struct.unpack_from("<II", buf, pool + 16)
    offsets = [struct.unpack_from("<I", buf, pool + 28 + 4 * i)[0] for i in range(count)]
    width = 1 if flags & 0x100 else 2
    spans = []
    for index in (A - 1, B - 1):
        start = pool + strings_start + offsets[index]
        spans.append((start, start + (2 if width == 1 else 2) + 4 * width + width))
    (s1, e1), (s2, e2) = spans
    first, second = bytes(buf[s1:e1]), bytes(buf[s2:e2])
    assert len(first) == len(second)
    buf[s1:e1], buf[s2:e2] = second, first


def fix_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        kind, header_size, chunk_size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0180:
            for p in range(pos + header_size, pos + chunk_size, 4):
                fix_u32(buf, p)
        elif kind == 0x0102:
            ext = pos + header_size
            start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + start + attr_size * i + 12)
        pos += chunk_size
    return bytes(buf)


def fix_package(path):
    with zipfile.ZipFile(path) as source:
        items = [(item, source.read(item)) for item in source.infolist()]
    with zipfile.ZipFile(path + ".tmp", "w") as target:
        for item, data in items:
            if item.filename == "resources.arsc":
                data = fix_table(data)
            elif item.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = fix_xml(data)
            target.writestr(item, data)
    os.replace(path + ".tmp", path)


def fix_r_classes(folder):
    pattern = re.compile(r"0x7f0([13])([0-9a-f]{4})")
    for root, _, files in os.walk(folder):
        for name in files:
            path = os.path.join(root, name)
            text = open(path).read()
            new = pattern.sub(lambda m: "0x7f0%s%s" % ("3" if m.group(1) == "1" else "1", m.group(2)), text)
            if new != text:
                open(path, "w").write(new)


if __name__ == "__main__":
    fix_package(sys.argv[1])
    fix_r_classes(sys.argv[2])
