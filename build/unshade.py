"""Rewrites the Kotlin parcelize compiler plugin, which is built against the embeddable compiler
(IntelliJ classes under org.jetbrains.kotlin.com.intellij), for the plain compiler that
kotlin-maven-plugin runs (IntelliJ classes under com.intellij)."""
import struct
import sys
import zipfile

SHADED = (b"org/jetbrains/kotlin/com/intellij/", b"org.jetbrains.kotlin.com.intellij.")
PLAIN = (b"com/intellij/", b"com.intellij.")


def rewrite_class(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for shaded, plain in zip(SHADED, PLAIN):
                text = text.replace(shaded, plain)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                index += 1
        index += 1
    return bytes(out + data[pos:])


with zipfile.ZipFile(sys.argv[1]) as source, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as target:
    for item in source.infolist():
        data = source.read(item)
        if item.filename.endswith(".class"):
            data = rewrite_class(data)
        target.writestr(item, data)
