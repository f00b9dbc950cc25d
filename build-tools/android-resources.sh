#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after maven-dependency-plugin copied the AAR files).
#  1. unzips the copied AARs, then each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#  2. aapt: compiles src/main/res + every AAR's res/ against Debian's framework-res.apk into
#     target/aapt/resources.ap_ (the binary resource APK Robolectric loads) and
#     target/generated-sources/aapt/**/R.java (app R: final ids; library R classes: non-final ids)
# needs: apt-get install -y aapt android-framework-res
set -euo pipefail
BASEDIR=$1
TARGET=$2
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=${4:-com.czh.mycalendar}
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Debian's aapt (v1) numbers attrs 0x7f01xxxx only: a public.xml attr at another type id aborts it

# 0. the sources to compile: src/main/java and stubs/ (the stand-ins)
SRC="$TARGET/main-src"
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASEDIR/src/main/java/." "$SRC/"
[ -d "$BASEDIR/stubs" ] && cp -r "$BASEDIR/stubs/." "$SRC/"
rm -rf "$SRC/server"   # stubs/server is the stand-in server, a test source root
find "$SRC" -type f ! -name '*.java' ! -name '*.kt' -delete

# 1. unzip the AARs that maven-dependency-plugin copied, and put their classes on the class paths
unpack_aars() { # $1 = dir of .aar files, $2 = dir to unpack into, $3 = output class dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  local a d j
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$3"
    done
  done
  rm -rf "$3/META-INF/MANIFEST.MF" "$3/module-info.class" "$3/META-INF/versions"
}
unpack_aars "$TARGET/aar-files" "$TARGET/aar" "$TARGET/classes"
unpack_aars "$TARGET/aar-files-test" "$TARGET/aar-test" "$TARGET/test-classes"

# 2. resources
# AARs are built with aapt2; rewrite the few aapt2-only forms in their values files that aapt 1 rejects:
#  <id name="x"/>                         -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="float" name="android:y"/> -> <attr name="android:y"/>     ("Attribute android:y has already been defined")
#  <dimen name="d">30%</dimen>             -> <item name="d" type="dimen" format="fraction">30%</item>  (material >= 1.6)
#  @android:color/system_* (API 31) in *-v31 dirs -> a fixed grey: framework-res.apk is API 29 (material >= 1.6)
find "$TARGET"/aar/*/res -path '*/values*/*.xml' -type f -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  {} + 2>/dev/null || true
find "$TARGET"/aar/*/res -path '*-v31*' -name '*.xml' -type f \
  -exec sed -i -E 's#@android:color/system_[a-z0-9_]+#\#ff808080#g' {} + 2>/dev/null || true
GEN="$TARGET/generated-sources/aapt"
OUT="$TARGET/aapt"
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"
# aapt 1 fails on a reference to an id declared by @+id later or in another file ("No resource found that
# matches the given name ... @id/x"): declare every id that any res XML names in a generated values file
EXTRA_RES="$TARGET/aapt-extra-res"
rm -rf "$EXTRA_RES"; mkdir -p "$EXTRA_RES/values"
{
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' --include='*.xml' "$BASEDIR/src/main/res" "$TARGET"/aar/*/res 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$EXTRA_RES/values/aapt1_ids.xml"

S_ARGS=(-S "$BASEDIR/src/main/res")
LIB_PACKAGES=()
for d in "$TARGET"/aar/*/; do
  d=${d%/}
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  # a library needs its own R class when its R.txt names any resource
  if [ -s "$d/R.txt" ]; then
    LIB_PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
S_ARGS+=(-S "$EXTRA_RES")
EXTRA=$(IFS=:; echo "${LIB_PACKAGES[*]}")

aapt package -f -m \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" \
  --auto-add-overlay \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# library R classes get non-final ids (as AGP makes them); the app's own R keeps constant ids (switch/case)
APP_DIR="$GEN/$(echo "$APP_PACKAGE" | tr . /)"
find "$GEN" -name R.java ! -path "$APP_DIR/R.java" -exec sed -i 's/public static final int /public static int /' {} +
echo "aapt: $(grep -c 'public static final int ' "$APP_DIR/R.java") app resource ids, ${#LIB_PACKAGES[@]} library R classes, $(( ${#S_ARGS[@]} / 2 )) res dirs"
