#!/usr/bin/env bash
# Links the app's resources (src/main/res) with those of its Android libraries (unpacked by Maven
# into target/aars) using Debian's aapt: the app's R class, one R class per library, and the
# resource APK and test_config.properties through which Robolectric loads them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
out=$t/generated-sources/r
new=$t/r-new
rm -rf "$new" && mkdir -p "$new" "$out" "$t/classes/com/android/tools"
python3 build/unpack_aars.py $t/aar-files $t/aars $t/classes
res=()
for d in $t/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$new" --output-text-symbols "$t" -F "$t/resources.ap_"
python3 build/library_r.py "$t/R.txt" "$new" $t/aars/*/
# Only changed R classes are replaced, so that the incremental compile keeps what it has.
(cd "$new" && find . -name '*.java') | while read -r f; do
  cmp -s "$new/$f" "$out/$f" || { mkdir -p "$(dirname "$out/$f")" && cp "$new/$f" "$out/$f"; }
done
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
PROPS
