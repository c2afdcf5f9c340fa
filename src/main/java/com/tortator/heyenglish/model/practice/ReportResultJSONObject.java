package com.tortator.heyenglish.model.practice;

/**
 * Reply of reports/report. No caller reads a field of it.
 */
public final class ReportResultJSONObject {
}
