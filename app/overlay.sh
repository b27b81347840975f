#!/bin/bash
# For the tests and runs against the Duo service stand-in (stubs/duo-service, compiled here with the test
# sources): as a developer's build for a test service would, makes a resource overlay whose
# raw/duo_cacert_keystore is the bundled CA store plus the stand-in's CA (made in its state folder on first
# use), packs the resources again with that overlay first (same resource table, only that file differs)
# and points the tests' test_config.properties at the new package. The app's own resources and the normal
# package (resources.ap_) stay as they are.
set -euo pipefail
root=$1
target=$2
state=$3
classpath=$4
framework=/usr/share/android-framework-res/framework-res.apk
overlay="$target/duo-service-overlay/res"
java -cp "$classpath" duoservice.DuoService trust --state "$state" \
  --bundled "$root/src/main/res/raw/duo_cacert_keystore.bcfks" --out "$overlay/raw/duo_cacert_keystore.bcfks" > /dev/null
res_args=(-S "$overlay" -S "$root/src/main/res")
for dir in "$root"/libs/target/aars/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
aapt package -f --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -F "$target/resources-duo-service.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources-duo-service.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.welsarix.duomobile
PROPS
