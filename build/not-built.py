#!/usr/bin/env python3
"""Recomputes build/not-built.txt: compiles src/main/java with the project's own Maven build, lists the
files that fail, leaves them out and compiles again until the rest compiles (a fixpoint). A file that
compiles now leaves the list; the list only shrinks as files are mended.
A line "path  # why" keeps a file out on purpose (a second copy of a class, say): it stays listed.
usage (from the project's root): python3 build/not-built.py [--keep]
  --keep  start from the current list instead of from every file (faster; brings nothing new in)"""
import re, subprocess, sys, os, time
LIST = 'build/not-built.txt'
SRC = 'src/main/java'
ERR = re.compile(r'\[ERROR\] (?:file://)?(?:\S*?)/target/included-sources/(\S+?\.(?:kt|java))[:\[]')

def all_files():
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)

def write(skip):
    with open(LIST, 'w') as f:
        for p in sorted(skip): f.write(p + ('  # ' + kept[p] if p in kept else '') + '\n')

lines = [l.rstrip('\n') for l in open(LIST)] if os.path.exists(LIST) else []
kept = {l.split('#', 1)[0].strip(): l.split('#', 1)[1].strip() for l in lines if '#' in l and not l.startswith('#')}
skip = set(kept)
if '--keep' in sys.argv:
    skip |= {l.split('#', 1)[0].strip() for l in lines if l.strip() and not l.startswith('#')}
for n in range(1, 200):
    write(skip)
    t = time.time()
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    bad = {m.group(1) for m in ERR.finditer(r.stdout + r.stderr)}
    print(f'round {n}: {time.time() - t:.0f}s, {len(bad)} failing, {len(skip)} left out before', flush=True)
    if r.returncode == 0: break
    if not bad:
        sys.stdout.write(r.stdout[-4000:]); sys.exit('build fails with no file named: see above')
    skip |= bad
write(skip)
print(f'{len(all_files()) - len(skip)} of {len(all_files())} files built, {len(skip)} listed in {LIST}')
