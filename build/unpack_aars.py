"""Unpacks each AAR into its own folder (res, manifest, R.txt) and its classes into the class path.
Usage: unpack_aars.py AAR_FOLDER OUT_FOLDER CLASSES_FOLDER"""
import glob, io, os, re, shutil, sys, zipfile

# android: attributes newer than aapt's framework-res, dropped from styleables
NEWER_ATTRS = {"android:lStar"}


def for_aapt1(folder):
    """Rewrites what only aapt2 reads into aapt's older forms: <id> tags, <macro> values, forward
    @id references, formats given to android: attributes, fraction dimens, and an attribute named
    twice in one styleable; drops folders for API levels newer than aapt's framework."""
    for qualified in glob.glob(os.path.join(folder, "res", "*-v[0-9]*")):
        if int(re.search(r"-v(\d+)", qualified).group(1)) > 29:  # newer than Debian's framework-res
            shutil.rmtree(qualified)
    files = glob.glob(os.path.join(folder, "res", "*", "*.xml"))
    macros = {}
    for path in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path).read()):
            macros[name] = value
    for path in files:
        text = original = open(path).read()
        text = re.sub(r'"@id/', '"@+id/', text)
        text = re.sub(r'<attr format="\w+" name="(android:\w+)"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        def once(styleable):
            seen, lines = set(), []
            for line in styleable.group(0).split("\n"):
                attr = re.search(r'<attr (?:format="\w+" )?name="(android:\w+)"\s*/>', line)
                if attr and (attr.group(1) in seen or attr.group(1) in NEWER_ATTRS):
                    continue
                seen.add(attr.group(1) if attr else None)
                lines.append(line)
            return "\n".join(lines)
        text = re.sub(r"<declare-styleable.*?</declare-styleable>", once, text, flags=re.S)
        if text != original:
            open(path, "w").write(text)


src, out, classes = sys.argv[1:4]
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    target = os.path.join(out, name[:-4])
    if os.path.isdir(target):
        continue
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        for entry in aar.namelist():
            if entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                aar.extract(entry, target)
            elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith((".class", ".kotlin_module")):
                            jar.extract(member, classes)
    os.makedirs(target, exist_ok=True)
    for_aapt1(target)
