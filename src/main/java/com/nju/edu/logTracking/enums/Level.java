package com.nju.edu.logTracking.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Ranks three severity levels, mapped to the integers 1 to 3.
 */
@Getter
@AllArgsConstructor
public enum Level {
    LOW(1), MEDIUM(2), HIGH(3);

    private final int value;
}
