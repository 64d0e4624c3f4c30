#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to $1/aars, puts their classes on the
# compile classpath ($1/classes), those only the tests use ($1/test-aars) on the test classpath,
# and makes R and the resource table with Debian's aapt.
set -e
target=$1
cd "$(dirname "$0")/.."
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res="-S src/main/res"
packages="com.common"
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  if [ -d "$dir/res" ]; then
    # this aapt reads ids only as <item type="id" .../>
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
mkdir -p "$target/test-classes"
for aar in "$target"/test-aars/*.aar; do
  if [ ! -f "$target/aars/$(basename "$aar")" ]; then
    unzip -qo "$aar" classes.jar -d "$target/aar/test"
    unzip -qo "$target/aar/test/classes.jar" -d "$target/test-classes"
  fi
done
aapt package -f -m --auto-add-overlay $res -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
