#!/usr/bin/env bash
# R.java for the app and for every AAR package, and the resource package (resources.ap_) for Robolectric,
# made by Debian's aapt 10 against Debian's framework-res.apk (apt-get install aapt android-framework-res).
# usage: aapt.sh <module dir> <dir holding the AARs, each unpacked beside itself> <out dir>
# env:   EXTRA_PACKAGES=a.b:c.d  more packages that get a full copy of the app's R (e.g. the app's own modules)
set -euo pipefail
MOD=$1; AARS=$2; OUT=$3
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# AAR resources are written for aapt2; aapt 10 needs these rewrites (on a copy):
#  <id name="x"/>                         -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/>  -> <attr name="android:x"/>   (framework attrs inside declare-styleable)
#  "@id/x" in layouts etc. (a forward reference to an id declared later) -> "@+id/x"
LIBRES="$OUT/aapt/libres"; rm -rf "$LIBRES"; mkdir -p "$LIBRES"
res=(-S "$MOD/src/main/res")          # the first -S wins on duplicates
libr=()                               # <package>=<R.txt of the AAR>, for RGen
for a in $(find "$AARS" -name '*.aar' | sort); do
  d=$(dirname "$a"); n=$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$LIBRES/$n"
    find "$LIBRES/$n" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$LIBRES/$n" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$LIBRES/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # a package that --extra-packages names gets the app's full R instead
    [ -n "$p" ] && [[ ":${EXTRA_PACKAGES:-}:" != *":$p:"* ]] && libr+=("$p=$d/R.txt")
  fi
done
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MOD/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${res[@]}" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_" --output-text-symbols "$OUT/aapt" \
  ${EXTRA_PACKAGES:+--extra-packages "$EXTRA_PACKAGES"}
echo "aapt: $(( ${#res[@]} / 2 )) res dirs"
# one R per library package holding only the symbols in its R.txt (a full copy per package is ~2.5 MB each)
java "$(dirname "$0")/RGen.java" "$OUT/aapt/R.txt" "$OUT/generated-sources/r" "${libr[@]}"
