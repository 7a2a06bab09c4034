#!/usr/bin/env bash
# Does what the Android Gradle plugin would do before compiling:
#  1. puts the classes of every AAR (target/aars.txt, written by dependency:list) into target/classes;
#  2. links the resources (src/main/res and the AARs' res) with Debian's aapt into target/resources.ap_,
#     writing R for the app's packages and lean R classes for each AAR's own package;
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/android
APP_PACKAGES=com.torvenix.pellanix.appcenter:com.torvenix.pellanix.usercenter:com.torvenix.pellanix.accounttransaction:com.torvenix.pellanix.basecommons:com.torvenix.pellanix.forum:com.torvenix.pellanix.gamevideo:com.torvenix.pellanix.webmodule:com.torvenix.zhekougame:com.torvenix.downloadframework:com.torvenix.mediaplayer:com.flyjingfish.openimagelib:com.daasuu.ei
mkdir -p $T/classes $T/aar $GEN $T/aapt $T/test-classes/com/android/tools

# 1. AAR classes and resources, once per set of AARs.
stamp=$T/aar/.stamp
if ! cmp -s $T/aars.txt "$stamp" 2>/dev/null; then
  rm -rf $T/aar; mkdir -p $T/aar
  grep -oE '/[^ ]+\.aar' $T/aars.txt | sort -u | while read -r aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar/$name; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' -d $T/classes 2>&1 | grep -v '^caution' || true
    done
    if [ -d "$d/res" ]; then
      # aapt 10 reads only older resource syntax: three rewrites that keep the meaning.
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  cp $T/aars.txt "$stamp"
fi

# 2. Resources.
res_args=(-S src/main/res)
for d in $T/aar/*/; do [ -d "$d/res" ] && res_args+=(-S "$d/res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW "${res_args[@]}" \
  -J $GEN --extra-packages $APP_PACKAGES --output-text-symbols $T/aapt -F $T/resources.ap_
# Lean R for each AAR package: the names in its R.txt with the app's ids.
for d in $T/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] || continue
  out=$GEN/${pkg//.//}; mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR==NR { key=$2" "$3; $1=$2=$3=""; app[key]=substr($0,4); next }
    { key=$2" "$3; if (!(key in app)) next; if (!(key in seen)) { seen[key]=1; bytype[$2]=bytype[$2] sprintf("    public static %s %s = %s;\n", $1, $3, ($1=="int[]" ? "new int[]" app[key] : app[key])) } }
    END { printf "package %s;\n\npublic final class R {\n", pkg;
          for (t in bytype) printf "  public static final class %s {\n%s  }\n", t, bytype[t]; print "}" }
  ' $T/aapt/R.txt "$d/R.txt" > "$out/R.java"
done

# 3. Robolectric's binary resources.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.torvenix.pellanix
PROPS

# 4. BR: one id per binding variable, the same in every package's BR ("_all" and "all" are 0, the rest sorted).
names=$( { grep -rhoE '\bBR\.[A-Za-z_][A-Za-z0-9_]*' src/main/java stubs 2>/dev/null | sed 's/^BR\.//' || true
           grep -rhoE 'sKeys\.put\([0-9]+, "[A-Za-z_][A-Za-z0-9_]*"\)' src/main/java 2>/dev/null | sed -E 's/.*"(.*)".*/\1/' || true; } | { grep -vE '^_?all$' || true; } | sort -u || true)
for pkg in com.torvenix.pellanix com.torvenix.pellanix.appcenter com.torvenix.pellanix.usercenter com.torvenix.pellanix.accounttransaction com.torvenix.pellanix.basecommons com.torvenix.downloadframework; do
  out=$GEN/${pkg//.//}; mkdir -p "$out"
  { echo "package $pkg;"; echo; echo "public class BR {"; echo "  public static final int _all = 0;"; echo "  public static final int all = 0;"
    i=1; for n in $names; do echo "  public static final int $n = $i;"; i=$((i+1)); done; echo "}"; } > "$out/BR.java"
done

# 5. R2 (what ButterKnife's Gradle plugin writes for annotation values): the ids of each package's R
#    whose R2 the code names, as constants.
for pkg in com.torvenix.pellanix.forum; do
  out=$GEN/${pkg//.//}
  awk -v pkg="$pkg" '
    BEGIN { printf "package %s;\n\npublic final class R2 {\n    public static final class id {\n", pkg }
    /public static final class / { inid = ($0 ~ /class id /); next }
    inid && /public static final int / { print }
    END { print "    }\n}" }
  ' "$out/R.java" > "$out/R2.java"
done

# 6. Jetifier: arouter-api and its annotation processor name support-library classes (ActivityCompat,
#    ActivityOptionsCompat, Fragment, annotations); as the Android build's Jetifier does, their class files'
#    constant pools name AndroidX's instead.
find $T/classes/com/alibaba/android/arouter $T/arouter-compiler/com/alibaba/android/arouter -name '*.class' -print0 |
xargs -0 perl -e '
  my %size = (3 => 4, 4 => 4, 5 => 8, 6 => 8, 7 => 2, 8 => 2, 9 => 4, 10 => 4, 11 => 4, 12 => 4, 15 => 3, 16 => 2,
              17 => 4, 18 => 4, 19 => 2, 20 => 2);
  for my $file (@ARGV) {
    open my $in, "<:raw", $file or die "$file: $!"; my $c = do { local $/; <$in> }; close $in;
    my ($count, $pos) = (unpack("n", substr($c, 8, 2)), 10); my $out = substr($c, 0, 10);
    for (my $i = 1; $i < $count; $i++) {
      my $tag = ord substr($c, $pos, 1);
      if ($tag == 1) {
        my $len = unpack "n", substr($c, $pos + 1, 2); my $s = substr($c, $pos + 3, $len);
        $s =~ s{android([/.])support\1(?:v4\1app\1(ActivityCompat|ActivityOptionsCompat|Fragment)\b|annotation\1)}
               {"androidx$1" . (!$2 ? "annotation$1" : $2 eq "Fragment" ? "fragment$1app$1$2" : "core$1app$1$2")}ge;
        $out .= pack("Cn", 1, length $s) . $s; $pos += 3 + $len; next;
      }
      defined $size{$tag} or die "$file: constant tag $tag";
      $out .= substr($c, $pos, 1 + $size{$tag}); $pos += 1 + $size{$tag}; $i++ if $tag == 5 || $tag == 6;
    }
    open my $o, ">:raw", $file or die "$file: $!"; print $o $out . substr($c, $pos); close $o;
  }'
