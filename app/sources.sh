#!/bin/bash
# Copies src/main/java into $2, keeping file times, less the files that excluded-sources.txt names
# (the files not yet in the build, one path relative to src/main/java a line).
set -euo pipefail
root=$1
out=$2
rm -rf "$out"
mkdir -p "$out"
cp -a "$root/src/main/java/." "$out/"
(cd "$out" && grep -v '^$' "$root/excluded-sources.txt" | tr '\n' '\0' | xargs -0 rm -f)
