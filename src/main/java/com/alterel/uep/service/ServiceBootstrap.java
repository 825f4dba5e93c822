package com.alterel.uep.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Tallies the OpenUDID values other apps' OpenUDID_service report, so ByValueComparator can put
 * the most reported one first.
 */
class ServiceBootstrap {
    final Map<String, Integer> counts = new HashMap<String, Integer>();
}
