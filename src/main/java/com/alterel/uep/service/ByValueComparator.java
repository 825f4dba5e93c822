/*
 * Orders keys by their Integer values in the owning ServiceBootstrap's counts map, descending:
 * counts 5 and 3 compare as -1, putting 5 first.
 */
package com.alterel.uep.service;

import java.util.Comparator;

class ByValueComparator implements Comparator {

    final ServiceBootstrap owner;

    ByValueComparator(ServiceBootstrap bootstrap) {
        owner = bootstrap;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return ((Integer)owner.counts.get(obj)).intValue() >= ((Integer)owner.counts.get(obj1)).intValue() ? ((Integer)owner.counts.get(obj)).intValue() != ((Integer)owner.counts.get(obj1)).intValue() ? -1 : 0 : 1;
    }
}
