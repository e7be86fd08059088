#!/usr/bin/env python3
"""Finds the app's files that do not compile yet and writes them into pom.xml's exclude list.

Compiles src/main/java (less R.java, R$*.java and cn/jpush/proto), stubs/sdk and aapt's R.java with
javac, drops every file that has an error, and repeats until the rest compiles. Run it from the
project's root after `mvn generate-sources`: python3 .ci/excludes.py [--check]
"""
import os, re, subprocess, sys, tempfile

ROOT = os.getcwd()
APP = 'src/main/java'
BEGIN, END = '<!-- BEGIN not-yet-compiling -->', '<!-- END not-yet-compiling -->'


def java_files(top):
    out = []
    for d, _, fs in os.walk(top):
        out += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    return sorted(out)


def always_out(rel):
    name = os.path.basename(rel)
    return name == 'R.java' or name.startswith('R$') or rel.startswith('cn/jpush/proto/')


def classpath():
    f = os.path.join(ROOT, 'target', 'compile-classpath.txt')
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=' + f], check=True, stdout=subprocess.DEVNULL)
    return open(f).read().strip()


def main():
    app = {os.path.relpath(p, APP): p for p in java_files(APP)}
    app = {r: p for r, p in app.items() if not always_out(r)}
    others = java_files('stubs/sdk') + java_files('target/generated-sources/aapt')
    cp = classpath()
    out = set()
    with tempfile.TemporaryDirectory() as classes:
        while True:
            files = [p for r, p in app.items() if r not in out] + others
            with open(os.path.join(classes, 'files'), 'w') as f:
                f.write('\n'.join(files))
            res = subprocess.run(['javac', '-nowarn', '-Xlint:none', '-Xmaxerrs', '100000', '-proc:none',
                                  '-encoding', 'UTF-8', '--release', '17', '-cp', cp, '-d', classes,
                                  '@' + os.path.join(classes, 'files')], capture_output=True, text=True)
            bad = set()
            for m in re.finditer(r'^(\S+\.java):\d+: error:', res.stderr, re.M):
                p = os.path.relpath(m.group(1), ROOT)
                if not p.startswith(APP + '/'):
                    sys.exit('error outside the app code:\n' + res.stderr[:5000])
                bad.add(os.path.relpath(p, APP))
            if res.returncode != 0 and not bad:
                sys.exit(res.stderr[:5000])
            print('round: %d files with errors' % len(bad), file=sys.stderr)
            if not bad:
                break
            out |= bad
    pom = open('pom.xml', encoding='utf-8').read()
    a, b = pom.index(BEGIN) + len(BEGIN), pom.index(END)
    indent = '\n            '
    block = ''.join(indent + '<exclude>%s</exclude>' % r for r in sorted(out)) + indent
    if '--check' in sys.argv:
        same = pom[a:b] == block
        print('exclude list %s (%d files out)' % ('up to date' if same else 'NOT up to date', len(out)))
        sys.exit(0 if same else 1)
    open('pom.xml', 'w', encoding='utf-8').write(pom[:a] + block + pom[b:])
    print('%d of %d app files left out' % (len(out), len(app)))


main()
