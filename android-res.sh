#!/usr/bin/env bash
# Android resource step for a Maven-only build (no Gradle, no Android SDK).
#  1. unpacks the AARs listed (in Maven's dependency order) in target/aars.txt and
#     target/test-aars.txt (written by maven-dependency-plugin:build-classpath);
#  2. extracts their classes.jar + libs/*.jar into target/classes (main AARs) or
#     target/test-aar-classes (test-only AARs, e.g. androidx.test:monitor from Robolectric);
#  3. runs Debian's aapt (v1) over src/main/res + every AAR's res/ -> R.java for the app and,
#     via --extra-packages, for every library with a non-empty R.txt; plus a resource APK;
#  4. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
# Usage: android-res.sh <basedir> <build dir> [<java.home>]
# Needs: bash, coreutils, sed, the JDK's jar tool, `apt-get install -y aapt android-framework-res`.
set -euo pipefail
BASE=$1
OUT=$2
JAR=jar
if [ -n "${3:-}" ] && [ -x "$3/bin/jar" ]; then JAR="$3/bin/jar"; fi
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

manifest_package() {  # package="..." of an AndroidManifest.xml (attribute may be on any line)
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}

# unpack <list file> <unpack root> <classes dir> [<list to skip>]; appends dirs to UNPACKED
UNPACKED=()
unpack() {
  local list=$1 root=$2 classes=$3 skip=${4:-} aar name dir j
  mkdir -p "$root" "$classes"
  [ -s "$list" ] || return 0
  local -a aars
  IFS=':' read -r -a aars < <(tr -d '\n' < "$list"; echo)
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    if [ -n "$skip" ] && [[ ":$skip:" == *":$aar:"* ]]; then continue; fi
    # <group dir>_<file>: android.arch.core:runtime and android.arch.lifecycle:runtime differ
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")_$(basename "$aar" .aar)
    dir=$root/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && "$JAR" xf "$aar")
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$classes" && "$JAR" xf "$j" && rm -f META-INF/MANIFEST.MF); fi
      done
      touch "$dir/.unpacked"
    fi
    UNPACKED+=("$dir")
  done
}

unpack "$OUT/aars.txt" "$OUT/aars" "$OUT/classes"
AARS=("${UNPACKED[@]}")
UNPACKED=()
unpack "$OUT/test-aars.txt" "$OUT/test-aars" "$OUT/test-aar-classes" "$(cat "$OUT/aars.txt" 2>/dev/null || true)"
TEST_AARS=("${UNPACKED[@]}")

# app res first: aapt v1 gives the first -S the highest priority; then AARs, dependents first
RES_ARGS=(-S "$RES")
PKGS=()
for d in "${AARS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # like the Android Gradle plugin: an R class for every library whose R.txt is non-empty
  if [ -s "$d/R.txt" ]; then
    pkg=$(manifest_package "$d/AndroidManifest.xml")
    if [ -n "$pkg" ] && [[ " ${PKGS[*]:-} " != *" $pkg "* ]]; then PKGS+=("$pkg"); fi
  fi
done
OPT=()
[ -d "$ASSETS" ] && OPT+=(-A "$ASSETS")
[ ${#PKGS[@]} -gt 0 ] && OPT+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN" -F "$APK" \
  "${OPT[@]}" "${RES_ARGS[@]}"

# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys
CFG=$OUT/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<CONF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$(manifest_package "$MANIFEST")
CONF
echo "android-res: ${#AARS[@]} AARs (${#PKGS[@]} library R classes), ${#TEST_AARS[@]} test-only AARs -> $APK"
