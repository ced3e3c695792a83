#!/usr/bin/env bash
# Copies the app's sources (src/main/java) into <out dir>, leaving out every file that the exclusion list names
# (one path a line, relative to src/main/java; '#' starts a comment). The list only shrinks as files come into the build.
# usage: sources.sh <project root> <exclusion list> <out dir>
set -euo pipefail
ROOT=$1; LIST=$2; OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$ROOT/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | { grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$LIST") || true; } \
  | while IFS= read -r f; do mkdir -p "$OUT/$(dirname "$f")"; cp "$f" "$OUT/$f"; done
echo "sources: $(find "$OUT" -type f | wc -l) files in the build, $(sed -e 's/#.*//' -e '/^[[:space:]]*$/d' "$LIST" | wc -l) left out"
