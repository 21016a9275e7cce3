#!/usr/bin/env bash
# Gradle's Android steps for a plain Maven build (run by pom.xml in generate-sources):
#  1. each AAR of target/aars: its classes.jar and libs/*.jar unpacked into target/classes
#     (each META-INF/*.kotlin_module kept under the AAR's own name), its res/ compiled by aapt2;
#  2. aapt2 links the app's res over every AAR's res: the resource APK that Robolectric loads
#     (target/resources.ap_) and the libraries' R classes. The app's R.java is committed and stays:
#     res/values/public.xml pins each app resource to its id there (passed as --stable-ids).
# Usage: android-libs.sh BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
out=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
classes=$out/classes
lib=$out/aar-lib
gen=$out/generated-sources/r
stamp=$lib/.stamp
mkdir -p "$classes/META-INF" "$gen"

if [ ! -f "$stamp" ] || [ -n "$(find "$out/aars" -newer "$stamp" -name '*.aar')" ]; then
  rm -rf "$lib"
  mkdir -p "$lib"
  for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$lib/$name
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      tmp=$d/jar-classes
      rm -rf "$tmp"
      unzip -q -o "$jar" -d "$tmp"
      for km in "$tmp"/META-INF/*.kotlin_module; do
        [ -f "$km" ] && mv "$km" "$classes/META-INF/$name-$(basename "$km")"
      done
      cp -r "$tmp"/. "$classes"/
      rm -rf "$tmp"
    done
    [ -d "$d/res" ] || continue
    # API 31's android:lStar is not in Debian's framework-res (Android 10): kept as a local attr
    # (so core's R keeps its styleable field), dropped where it is set.
    grep -rlZ 'android:lStar' "$d/res" | xargs -0 -r perl -pi -e 's{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g; s{\s+android:lStar="[^"]*"}{}g' || true
    aapt2 compile --dir "$d/res" -o "$lib/$name.flata"
  done
  touch "$stamp"
fi

manifest=$root/src/main/AndroidManifest.xml
if [ ! -f "$manifest" ]; then
  echo "android-libs: no AndroidManifest.xml yet, resources not compiled" >&2
  exit 0
fi
packages=$(for m in "$lib"/*/AndroidManifest.xml; do
  perl -ne 'print "$1\n" if /package="([^"]+)"/' "$m"; done | sort -u | paste -sd: -)
app=$out/app-res
rm -rf "$app" && mkdir -p "$app"
aapt2 compile -o "$app" $(find "$root/src/main/res" -type f ! -name public.xml)
perl -ne 'print "com.solvalin.unzip:$1/$2 = $3\n" while /<public type="([^"]+)" name="([^"]+)" id="([^"]+)"/g' \
  "$root/src/main/res/values/public.xml" > "$out/stable-ids.txt"
rm -f "$out/resources.ap_"
overlays=()
for f in "$lib"/*.flata "$app"/*.flat; do overlays+=(-R "$f"); done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$manifest" --auto-add-overlay \
  "${overlays[@]}" "${assets[@]}" --stable-ids "$out/stable-ids.txt" --java "$gen" \
  --extra-packages "$packages" 2>&1 | grep -v ': warn:' || true
test -f "$out/resources.ap_"
rm -f "$gen/com/solvalin/unzip/R.java"
