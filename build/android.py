#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here (there is no Gradle and no Android SDK).

  deps TARGET              unpack the AARs that android-deps copied to TARGET/aars: classes into
                           TARGET/classes, resources (fixed for aapt 1) into TARGET/aar/NAME/res
  res ROOT DEPS OUT        link ROOT/src/main/res with the AARs' resources through Debian's aapt:
                           R classes into OUT/generated-sources/r, the resource apk, and
                           Robolectric's test_config.properties
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R classes that the first commit holds with the final app's ids: aapt must not write these.
FIRST_R = ['com.dradavo.pinball', 'com.nornevex.base', 'com.nornevex.detail', 'com.nornevex.profile',
           'com.nornevex.search', 'com.nornevex.uikit']
MAIN_R, OTHER_R = 'com.nornevex.main', ['com.nornevex.home']


def fix_values(text):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r'\1/>', text)

    def styleable(m):
        seen, out = set(), []
        for tag in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)|<!--.*?-->|\s+', m.group(2), re.S):
            t = tag.group(0)
            name = re.search(r'name="([^"]+)"', t)
            if t.startswith('<attr') and name:
                if name.group(1) in seen:
                    continue
                seen.add(name.group(1))
                if name.group(1).startswith('android:'):
                    t = re.sub(r'\s+format="[^"]*"', '', t)
            out.append(t)
        return m.group(1) + ''.join(out) + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*[^/>]>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def fix_res(src, dst):
    os.makedirs(dst, exist_ok=True)
    for path in glob.glob(os.path.join(src, '**', '*'), recursive=True):
        if os.path.isdir(path):
            continue
        out = os.path.join(dst, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith('.xml'):
            shutil.copyfile(path, out)
            continue
        text = open(path, encoding='utf-8').read()
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            text = fix_values(text)
        else:
            text = text.replace('"@id/', '"@+id/')
        open(out, 'w', encoding='utf-8').write(text)


def deps(target):
    classes, aar_dir = os.path.join(target, 'classes'), os.path.join(target, 'aar')
    stamp = os.path.join(aar_dir, 'packages.txt')
    aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
    if os.path.exists(stamp) and all(os.path.getmtime(a) <= os.path.getmtime(stamp) for a in aars):
        return
    shutil.rmtree(aar_dir, ignore_errors=True)
    packages = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(aar_dir, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.startswith('META-INF/') and not entry.endswith('.kotlin_module'):
                            continue
                        j.extract(entry, classes)
        if os.path.isdir(os.path.join(out, 'res')):
            os.rename(os.path.join(out, 'res'), os.path.join(out, 'res-aapt2'))
            fix_res(os.path.join(out, 'res-aapt2'), os.path.join(out, 'res'))
            package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read())
            packages.append(package.group(1) + ' ' + name)
    open(stamp, 'w').write('\n'.join(packages) + '\n')


def app_resources(res):
    """type -> {R field name: resource name} of what res/ holds."""
    have = {}
    for path in glob.glob(os.path.join(res, '*', '*')):
        folder, name = os.path.basename(os.path.dirname(path)), os.path.basename(path)
        kind = folder.split('-')[0]
        if kind != 'values':
            name = name.split('.')[0]
            have.setdefault(kind, {})[name] = name
            if kind in ('layout', 'menu', 'drawable') and path.endswith('.xml'):
                for i in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', open(path, encoding='utf-8').read()):
                    have.setdefault('id', {})[i] = i
            continue
        text = open(path, encoding='utf-8').read()
        for tag, attrs in re.findall(r'<(string-array|integer-array|string|color|dimen|style|array|'
                                     r'integer|bool|item|plurals)\b([^>]*)>', text):
            name = re.search(r'\bname="([^"]+)"', attrs)
            if not name or name.group(1).startswith('android:'):
                continue
            kind = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            if tag == 'item':
                kind = re.search(r'\btype="([^"]+)"', attrs)
                if not kind:
                    continue
                kind = kind.group(1)
            have.setdefault(kind, {})[name.group(1).replace('.', '_')] = name.group(1)
    return have


def public_xml(root, res):
    have, ids = app_resources(res), {}
    for package in FIRST_R:
        path = os.path.join(root, 'src', 'main', 'java', *package.split('.'), 'R.java')
        kind = None
        for line in open(path, encoding='utf-8'):
            m = re.search(r'class (\w+) \{', line)
            if m:
                kind = m.group(1)
            m = re.search(r'(?:int )?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
            if m and kind not in ('anim', 'attr', 'styleable') and m.group(1) in have.get(kind, {}):
                ids[(kind, have[kind][m.group(1)])] = int(m.group(2), 0)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Generated by build/android.py: the ids of the '
             'first commit\'s R classes. -->', '<resources>']
    lines += ['    <public type="%s" name="%s" id="0x%08x"/>' % (k, n, v) for (k, n), v in sorted(ids.items())]
    # aapt 1 counts an id made by "@+id/" in a layout as undefined for public.xml
    lines += ['    <item type="id" name="%s"/>' % n for (k, n) in sorted(ids) if k == 'id']
    open(os.path.join(res, 'values', 'public.xml'), 'w').write('\n'.join(lines + ['</resources>', '']))


def resources(root, deps_target, out):
    res = os.path.join(out, 'res')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(root, 'src', 'main', 'res'), res)
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    public_xml(root, res)
    libs = [line.split() for line in open(os.path.join(deps_target, 'aar', 'packages.txt')) if line.strip()]
    gen = os.path.join(out, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(out, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-S', res]
    for _, name in libs:
        cmd += ['-S', os.path.join(deps_target, 'aar', name, 'res')]
    extra = sorted({p for p, _ in libs} - set(FIRST_R) - {MAIN_R}) + OTHER_R
    cmd += ['-I', FRAMEWORK, '--custom-package', MAIN_R, '--extra-packages', ':'.join(extra),
            '-J', gen, '-F', apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(out, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
        % (apk, manifest, MAIN_R))


if __name__ == '__main__':
    step, args = sys.argv[1], sys.argv[2:]
    {'deps': lambda: deps(args[0]),
     'res': lambda: resources(*args)}[step]()
