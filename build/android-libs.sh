#!/usr/bin/env bash
# Gradle's Android steps for a plain Maven build (run by pom.xml in generate-sources):
#  1. each AAR of target/aars: its classes.jar and libs/*.jar unpacked into target/classes
#     (each META-INF/*.kotlin_module kept under the AAR's own name), its res/ copied and made
#     readable for Debian's aapt;
#  2. one aapt run over the app's res and every AAR's res: the resource APK that Robolectric loads
#     (target/resources.ap_) and the libraries' R classes (the app's R.java is committed and stays).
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
    # Forms this aapt (Android 10) can't read: API 31's lStar, <macro>, values <id name=..>,
    # an android: attr given twice in one styleable, and forward @id/ references in layouts.
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<attr name="android:lStar"\s*/>}{}g; s{\s+android:lStar="[^"]*"}{}g;
      s{<macro\b.*?</macro>}{}gs;
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{(<attr) format="[^"]*" (name="android:)}{$1 $2}g;
      1 while s{(<declare-styleable[^>]*>(?:(?!</declare-styleable>).)*?(<attr name="android:[^"]+"/>)(?:(?!</declare-styleable>).)*?)\s*\2}{$1}s;'
    find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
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
res=(-S "$root/src/main/res")
for r in "$lib"/*/res; do res+=(-S "$r"); done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --extra-packages "$packages" -M "$manifest" "${res[@]}" \
  "${assets[@]}" -I "$framework" -J "$gen" -F "$out/resources.ap_"
rm -f "$gen/com/solvalin/unzip/R.java"
