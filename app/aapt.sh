#!/bin/bash
# Makes R (the app's and each library's) and the resource package with Debian's aapt, from the app's
# manifest and res/ and the res/ of each AAR that ../libs unpacked, and writes the test_config.properties
# with which Robolectric loads that package.
set -euo pipefail
root=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S "$root/src/main/res")
packages=()
for dir in "$root"/libs/target/aars/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
python3 "$root/app/lstar.py" "$target/generated-sources/r"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.welsarix.duomobile
PROPS
