# Builds the app with R.java's resource ids and runs its tests.
set -e
mvn -q test-compile
m=~/.m2/repository
cd target
awk -F'[ ;]+' '/class/{t=$NF}/= 0x/{print "com.evlato.memoirs7976:" t "/" $5 " = " $7}' ../src/main/java/com/evlato/memoirs7976/R.java > ids.txt
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o app.apk -I $m/org/robolectric/android-all/14*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids.txt res.zip
unzip -oq $m/androidx/test/monitor/1.8.0/*.aar classes.jar
unzip -oq classes.jar -d test-classes
cd ..
mvn test
