#!/usr/bin/env bash
# Does the Android build steps that Maven has no plugin for: unpacks the AARs (classes onto the class
# path, resources for linking), links the resources with Debian's aapt into the package Robolectric
# loads, writes the library R classes, and builds the JNI library native-lib.
set -euo pipefail
framework=$1
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/native" \
  "$target/generated-sources/r"

resdirs=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'; done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither of these aapt2 forms.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case "$package" in
    # the project commits these R classes itself
    androidx.cardview|androidx.navigation.common|br.com.quanono.fcellplus|"") ;;
    *) packages+=("$package") ;;
  esac
done

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resdirs[@]}" \
  -I "$framework" -F "$target/fcell.ap_" -J "$target/generated-sources/r" --auto-add-overlay \
  --extra-packages "$extra"
python3 "$root/build/retype.py" "$target/fcell.ap_" "$target/generated-sources/r"
rm -rf "$target/generated-sources/r/br" "$target/generated-sources/r/androidx/cardview" \
  "$target/generated-sources/r/androidx/navigation/common"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/fcell.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=br.com.quanono.fcellplus
PROPS

python3 "$root/build/unshade.py" "$target/kotlin-plugins/kotlin-parcelize-compiler.jar" \
  "$target/kotlin-plugins/kotlin-parcelize-compiler-unshaded.jar"

java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  "$root/src/main/cpp/native-lib.c" -o "$target/native/libnative-lib.so"
