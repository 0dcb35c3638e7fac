"""Writes an R class for each Android library: the symbols of its R.txt, with the ids aapt gave
them when it linked the app (the app's R.txt). Usage: library_r.py APP_R_TXT OUT_DIR AAR_DIR..."""
import os, re, sys

# Packages whose R the first-commit code reads for the app's own resources (R classes that the
# shrinker merged): they get every symbol.
FULL = {"com.davemorrissey.labs.subscaleview"}

def symbols(path):
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out

app = symbols(sys.argv[1])
for aar in sys.argv[3:]:
    manifest, rtxt = os.path.join(aar, "AndroidManifest.xml"), os.path.join(aar, "R.txt")
    if not os.path.exists(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package in FULL:
        wanted = list(app)
    elif os.path.exists(rtxt) and os.path.getsize(rtxt):
        wanted = [k for k in symbols(rtxt) if k in app]
        # android:lStar is dropped from styleables (unpack_aars.py): its index reads lStar's.
        for kind, name in symbols(rtxt):
            if name.endswith("_android_lStar") and (kind, name) not in wanted and (kind, name.replace("_android_", "_")) in app:
                app[(kind, name)] = app[(kind, name.replace("_android_", "_"))]
                wanted.append((kind, name))
    else:
        continue
    kinds = {}
    for kind, name in wanted:
        kinds.setdefault(kind, []).append(name)
    lines = [f"package {package};", "public final class R {"]
    for kind in sorted(kinds):
        lines.append(f"  public static final class {kind} {{")
        for name in sorted(kinds[kind]):
            type_, value = app[(kind, name)]
            value = value.replace(" ", "").replace("{", "{ ").replace("}", " }") if type_ == "int[]" else value
            lines.append(f"    public static final {type_} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(sys.argv[2], *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")
