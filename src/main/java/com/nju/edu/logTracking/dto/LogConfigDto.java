package com.nju.edu.logTracking.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Holds level, publish mode and log text, built through an all-arguments constructor in that
 * order.
 */
@Data
@AllArgsConstructor
public class LogConfigDto {

    private int level;

    private int publishMode;

    private String log;
}
