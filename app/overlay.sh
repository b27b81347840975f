#!/bin/bash
# For the tests and runs against the Duo service stand-in (stubs/duo-service, compiled here with the test
# sources): as a developer's build for a test service would, makes a resource overlay whose
# raw/duo_cacert_keystore is the bundled CA store plus the stand-in's CA (made in its state folder on first
# use), puts it in place of that file in a copy of the resource package (same resource table, only that
# file differs) and points the tests' test_config.properties at the new package. The app's own resources and the normal
# package (resources.ap_) stay as they are.
set -euo pipefail
root=$1
target=$2
state=$3
classpath=$4
overlay="$target/duo-service-overlay/res"
java -cp "$classpath" duoservice.DuoService trust --state "$state" \
  --bundled "$root/src/main/res/raw/duo_cacert_keystore.bcfks" --out "$overlay/raw/duo_cacert_keystore.bcfks" > /dev/null
python3 - "$target/resources.ap_" "$target/resources-duo-service.ap_" "$overlay" <<'PY'
import sys, zipfile
src, dst, overlay = sys.argv[1:]
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w") as zout:
    for item in zin.infolist():
        data = zin.read(item)
        if item.filename == "res/raw/duo_cacert_keystore.bcfks":
            data = open(overlay + "/raw/duo_cacert_keystore.bcfks", "rb").read()
        zout.writestr(item, data)
PY
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources-duo-service.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.welsarix.duomobile
PROPS
