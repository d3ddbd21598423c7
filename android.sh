#!/bin/bash
# Run by Maven first: unpacks android.deps into target/classes when it changes; aapt builds R and resources.ap_.
set -e
T=$PWD/target D=$PWD/target/deps
mkdir -p $D/r $T/test-classes/com/android/tools
x(){ mkdir -p $2; (cd $2; unzip -qo $1 2>/dev/null || jar xf $1); }
if [ ! $D/ok -nt android.deps ]; then
  o=classes P=
  while IFS=: read -r g as v t || [ "$g" ]; do
    case $g in \#*|'') ;; test) o=test-classes ;; *) for a in ${as//,/ }; do
      P+="<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type><outputDirectory>$D/$o</outputDirectory></artifactItem>"
    done; esac
  done < android.deps
  echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>0</version><build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><configuration><artifactItems>$P</artifactItems></configuration></plugin></plugins></build></project>" > $D/pom.xml
  mvn -B -q -f $D/pom.xml dependency:copy
  for f in $D/*classes/*.[aj]ar; do
    o=$T/$(basename ${f%/*})
    [[ $f = *.jar ]] && { x $f $o; continue; }
    x $f $f.d
    for j in $f.d/classes.jar $f.d/libs/*.jar; do [ -f $j ] && x $j $o; done
    # aapt 1 rejects <id name=".."/> and the API 31 attribute android:lStar
    sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' $f.d/res/values*/*.xml 2>/dev/null || :
  done
  touch $D/ok
fi
S= K=
for u in $D/*/*.d; do [ -d $u/res ] && S+=" -S $u/res" K+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $u/AndroidManifest.xml); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $([ -d src/main/res ] && echo -S src/main/res) $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${K#:} -J $D/r -F $T/resources.ap_
javac -d $T/classes $(find $D/r -name R.java)
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=target/resources.ap_\n' > $T/test-classes/com/android/tools/test_config.properties
