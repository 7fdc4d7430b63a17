package com.nju.edu.logTracking.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Names the single and batch publish modes with integer codes 1 and 2.
 */
@Getter
@AllArgsConstructor
public enum PublishMode {
    SINGLE(1), BATCH(2);

    private final int value;
}
