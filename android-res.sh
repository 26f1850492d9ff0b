#!/usr/bin/env bash
# Android resource step of the Maven build. exec-maven-plugin runs it in generate-sources, from the
# project directory, after maven-dependency-plugin copied every AAR dependency to target/aar/.
#  1. unpacks each AAR; its classes.jar and libs/*.jar go into target/classes (compile+test classpath)
#  2. aapt2 compiles src/main/res + every AAR's res/ against Debian's API-29 framework-res.apk into
#     target/android/resources.ap_ and R.txt; R.java for the app package comes from aapt2, R.java for
#     each library package is written from R.txt, limited to the names in that AAR's own R.txt
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resources mode
# Usage: android-res.sh <app-package> <min-sdk> <target-sdk>
# Needs: apt-get install -y aapt android-framework-res   (package aapt ships both aapt and aapt2)
set -euo pipefail
PKG=$1; MIN_SDK=$2; TARGET_SDK=$3; TOOL=aapt2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target
AAR=$T/aar; X=$T/aar-exploded; GEN=$T/generated-sources/r; OUT=$T/android
command -v "$TOOL" >/dev/null || { echo "$TOOL not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "no $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

unz() { # unz <zip> <dir>
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$X" "$GEN" "$OUT"
mkdir -p "$X" "$GEN" "$OUT/compiled" "$OUT/symbols" "$T/classes"

libres=()
for a in "$AAR"/*.aar; do
  [ -e "$a" ] || continue
  d=$X/$(basename "$a" .aar); mkdir -p "$d"; unz "$a" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then libres+=("$d/res"); fi
  # names the library's code may use from its own R class (AGP wrote them to R.txt)
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then
    if [ -f "$d/R.txt" ]; then cat "$d/R.txt" >> "$OUT/symbols/$p"
    elif [ -d "$d/res" ]; then echo ALL >> "$OUT/symbols/$p"; fi   # no R.txt: give it every name
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

# "merged" manifest: the app's own, with ${applicationId} filled in
sed "s/\${applicationId}/$PKG/g" src/main/AndroidManifest.xml > "$OUT/AndroidManifest.xml"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

# aapt2: compile each res dir, then link; -R overlays apply in order, so the app's come last
overlays=()
for r in "${libres[@]}"; do
  f=$OUT/compiled/$(basename "$(dirname "$r")").flata
  aapt2 compile --dir "$r" -o "$f"; overlays+=(-R "$f")
done
aapt2 compile --dir src/main/res -o "$OUT/compiled/app.flata"
aapt2 link -o "$OUT/resources.ap_" -I "$FRAMEWORK_RES" --manifest "$OUT/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$OUT/compiled/app.flata" "${assets[@]}" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  --java "$GEN" --output-text-symbols "$OUT/R.txt"

# R.java for each library package: the app's final ids (R.txt), only the names the library knows
nlib=0
for s in "$OUT"/symbols/*; do
  [ -e "$s" ] || continue
  p=$(basename "$s"); grep -q . "$s" || continue
  mkdir -p "$GEN/${p//.//}"; nlib=$((nlib + 1))
  awk -v pkg="$p" '
    FNR == NR { if ($0 == "ALL") all = 1; else want[$2 " " $3] = 1; next }
    all || (($2 " " $3) in want) {
      if ($1 == "int[]") { v = substr($0, index($0, "{")); line = "public static final int[] " $3 " = " v ";" }
      else line = "public static final int " $3 " = " $4 ";"
      body[$2] = body[$2] "    " line "\n"; found[$2 " " $3] = 1
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (c in body) { print "  public static final class " c " {"; printf "%s", body[c]; print "  }" }
      print "}"
      for (k in want) if (!(k in found)) { n++; print pkg ": " k >> missing }
    }' missing="$OUT/R-missing.txt" "$s" "$OUT/R.txt" > "$GEN/${p//.//}/R.java"
done
if [ -s "$OUT/R-missing.txt" ]; then  # usual when a library was built against older versions of its deps
  echo "android-res: $(wc -l < "$OUT/R-missing.txt") names in AAR R.txt files have no resource here (list: $OUT/R-missing.txt)"
fi

mkdir -p "$OUT/assets" "$T/test-classes/com/android/tools"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$OUT/assets/"; fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
rm -rf "$AAR"  # copy-dependencies refills it next build: no stale AAR after a version change
echo "android-res ($TOOL): ${#libres[@]} AARs with res, R classes for $PKG + $nlib library packages"
