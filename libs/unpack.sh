#!/bin/bash
# Unpacks each AAR that Maven copied into $1/aar: its classes (and the jars it carries) into $1/classes,
# which this module's jar then holds, and its res/ and manifest into $1/aars/<name>/ for the app's aapt run.
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aars/$name"
  [ "$out/.done" -nt "$aar" ] && continue
  rm -rf "$out"
  mkdir -p "$out"
  unzip -q -o "$aar" -d "$out"
  [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$target/classes"
  for jar in "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  [ -d "$out/res" ] && python3 "$here/fixres.py" "$out/res"
  touch "$out/.done"
done
