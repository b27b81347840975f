"""Rewrites AAR resources into the forms that Debian's aapt (API 29) accepts."""
import os, re, sys

MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def dedupe(m):
    seen = set()

    def one(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        if a.group(1).startswith('android:'):
            return '<attr name="%s"/>' % a.group(1)
        return a.group(0)
    return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"(?:[^>]*?/>|[^>]*?>.*?</attr>)', one, m.group(0), flags=re.S)


def fix(path, text, macros):
    values = os.path.basename(os.path.dirname(path)).startswith('values')
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    if values:
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
        text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'<declare-styleable .*?</declare-styleable>', dedupe, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


import shutil
for root in sys.argv[1:]:
    for d in os.listdir(root):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(root, d))
files = [os.path.join(d, f) for root in sys.argv[1:] for d, _, fs in os.walk(root) for f in fs
         if f.endswith('.xml')]
macros = {}
for p in files:
    if os.path.basename(os.path.dirname(p)).startswith('values'):
        macros.update(MACRO.findall(open(p, encoding='utf-8').read()))
for p in files:
    t = open(p, encoding='utf-8').read()
    n = fix(p, t, macros)
    if n != t:
        open(p, 'w', encoding='utf-8').write(n)
