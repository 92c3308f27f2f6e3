#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, phase generate-sources). Maven reads no AAR, so this
# unpacks the AARs that maven-dependency-plugin copied out, puts their classes beside the module's,
# makes R and the resource table with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
t=target
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  mkdir -p $out
  for aar in $t/aar-$scope/*/*.aar; do
    [ -e "$aar" ] || continue
    d=$(dirname $aar)
    unzip -qo $aar -d $d
    for jar in $d/classes.jar $d/libs/*.jar; do
      [ -e $jar ] && unzip -qo $jar -x 'META-INF/*' -d $out
    done
  done
done

res=() packages=()
for d in $t/aar-main/*; do
  # support-compat's attributes clash with androidx.core's; none of its classes that ARouter calls reads R.
  [ $(basename $d) = support-compat-aar ] && continue
  [ -d $d/res ] && res+=(-S $d/res)
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $t/generated-sources/r --extra-packages $(IFS=:; echo "${packages[*]}") -F $t/resources.ap_

mkdir -p $t/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pridator.module.navi\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
