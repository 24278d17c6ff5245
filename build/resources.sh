#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class paths (Maven puts no AAR there) and
# compiles the resources of the app and its libraries with aapt: R for every package and the
# resource apk that Robolectric reads. Run by Maven in generate-sources; $1 is framework-res.apk.
set -euo pipefail
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
packages=()
# $1: list written by build-classpath (no trailing newline), $2: where the classes go.
# Prints the folder of each AAR; one that is unpacked already (main AARs in the test list) is kept.
unpack() {
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    dir=$t/aar/$(basename "$aar" .aar)
    echo "$dir"
    [ -d "$dir" ] && continue
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*'; fi
    done
  done
}
for dir in $(unpack $t/aars-main.txt $t/classes); do
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -f "$dir/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"); fi
done
unpack $t/aars-test.txt $t/test-classes > /dev/null
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$1" \
  -J $t/generated-sources/r --extra-packages "$extra" -F $t/app.ap_
