"""Puts android:lStar (API 31) back into the ColorStateListItem styleable of each generated R.java.

Debian's aapt knows the framework only up to API 29, so libs/fixres.py drops android:lStar from the
AARs' resources; androidx.core still reads R.styleable.ColorStateListItem_android_lStar when it
inflates a color state list. The attribute's id is inserted in its sorted place and the indices after
it move up by one.
"""
import os
import re
import sys

LSTAR = 0x01010647

for base, _, files in os.walk(sys.argv[1]):
    if 'R.java' not in files:
        continue
    path = os.path.join(base, 'R.java')
    text = open(path).read()
    m = re.search(r'(int\[\] ColorStateListItem = \{)([^}]*)(\})', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    pos = sum(1 for i in ids if i < LSTAR)
    ids.insert(pos, LSTAR)
    text = text[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + text[m.end(2):]
    text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                  lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ';', text)
    text = re.sub(r'(\n(\s*)public static (final )?int ColorStateListItem_alpha = )',
                  lambda f: '\n%spublic static %sint ColorStateListItem_android_lStar = %d;%s' % (
                      f.group(2), f.group(3) or '', pos, f.group(1)), text, count=1)
    open(path, 'w').write(text)
