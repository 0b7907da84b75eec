#!/bin/bash
# Unpacks the AndroidX AARs that Maven copied to target/aar, puts their classes in target/classes,
# and makes R.java (the app's and each library's) and the resources apk that Robolectric loads.
# The test-only AARs (Robolectric's) in target/test-aar just give their classes to target/test-classes.
set -e
cd target
for aar in test-aar/*.aar; do
    unzip -q -p "$aar" classes.jar > test-aar/classes.jar
    unzip -q -o test-aar/classes.jar -d test-classes
done
res=() packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d classes -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # aapt 10 knows no <id name=...> tag.
        grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
