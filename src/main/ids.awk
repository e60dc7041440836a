# Writes aapt's values file that pins each id of R.java to its type and name;
# the art and fonts, missing, get blank placeholders: a transparent drawable,
# a raw entry that refers to the blank raw file "keep".
BEGIN { print "<resources>" }
/static final class/ { type = $5 }
/static int/ {
  id = substr($6, 1, 10)
  printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, $4, id
  if (type == "drawable") printf "<drawable name=\"%s\">#00000000</drawable>\n", $4
  if (type == "raw" && $4 != "keep") printf "<item type=\"raw\" name=\"%s\">@raw/keep</item>\n", $4
}
END { print "</resources>" }
