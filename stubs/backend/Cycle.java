// Part of the backend replacement (stubs/backend), written from the app's callers: derives the cycle
// figures (day statuses, expected period, fertile window, averages) from one user's stored diary days and
// basic info, in the plainest way.
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cycle model of one user.
 * <ul>
 * <li>Periods: runs of consecutive diary days whose MenstrualCd is 102/103/104, plus one period from the basic
 * info (LastEndMenstrualDay taken as the start of the last period, AvgMenstrualPeriod days long) unless a
 * recorded period starts within that many days of it.</li>
 * <li>Cycle length: mean gap between successive period starts; with fewer than two starts the basic info's
 * AvgMenstrualRepeatCycle (0 or unset → 28). Period length: mean length of the periods (none → basic info, 0 → 5).</li>
 * <li>Predicted starts: last start + k × cycle length (k ≥ 1). Ovulation: next start − 14; fertile window:
 * ovulation − 5 … ovulation + 1.</li>
 * </ul>
 */
final class Cycle {

    static final String PERIOD = "101";
    static final String START = "102";
    static final String PREDICTED = "103";
    static final String FERTILE = "104";
    static final String OVULATION = "105";
    static final String NORMAL = "999";

    /** Periods as [start, end], in date order. */
    final List<LocalDate[]> periods = new ArrayList<>();
    final int cycleLength;
    final int periodLength;
    private final boolean showPredicted;

    Cycle(TreeMap<LocalDate, Map<String, String>> diary, Map<String, String> basic, boolean showPredicted) {
        this.showPredicted = showPredicted;
        LocalDate start = null;
        LocalDate end = null;
        for (Map.Entry<LocalDate, Map<String, String>> e : diary.entrySet()) {
            if (!isMenses(e.getValue().get("MenstrualCd"))) {
                continue;
            }
            if (end != null && e.getKey().equals(end.plusDays(1))) {
                end = e.getKey();
            } else {
                if (start != null) {
                    periods.add(new LocalDate[]{start, end});
                }
                start = e.getKey();
                end = e.getKey();
            }
        }
        if (start != null) {
            periods.add(new LocalDate[]{start, end});
        }
        int basicPeriod = number(basic.get("AvgMenstrualPeriod"), 5);
        LocalDate basicStart = date(basic.get("LastEndMenstrualDay"));
        if (basicStart != null && periods.stream()
                .noneMatch(p -> Math.abs(ChronoUnit.DAYS.between(p[0], basicStart)) <= basicPeriod)) {
            periods.add(new LocalDate[]{basicStart, basicStart.plusDays(basicPeriod - 1)});
            periods.sort((a, b) -> a[0].compareTo(b[0]));
        }
        if (periods.size() >= 2) {
            long span = ChronoUnit.DAYS.between(periods.get(0)[0], periods.get(periods.size() - 1)[0]);
            cycleLength = (int) Math.max(1, Math.round(span / (double) (periods.size() - 1)));
        } else {
            cycleLength = number(basic.get("AvgMenstrualRepeatCycle"), 28);
        }
        periodLength = periods.isEmpty() ? basicPeriod
                : (int) Math.round(periods.stream().mapToLong(p -> ChronoUnit.DAYS.between(p[0], p[1]) + 1).average().orElse(basicPeriod));
    }

    static boolean isMenses(String menstrualCd) {
        return "102".equals(menstrualCd) || "103".equals(menstrualCd) || "104".equals(menstrualCd);
    }

    boolean hasData() {
        return !periods.isEmpty();
    }

    /** The recorded (or basic-info) period containing d, or null. */
    LocalDate[] periodOf(LocalDate d) {
        for (LocalDate[] p : periods) {
            if (!d.isBefore(p[0]) && !d.isAfter(p[1])) {
                return p;
            }
        }
        return null;
    }

    private LocalDate lastStart() {
        return periods.get(periods.size() - 1)[0];
    }

    /** Start of the cycle d falls in (a real or predicted start), or null before the first period. */
    private LocalDate cycleStart(LocalDate d) {
        LocalDate last = lastStart();
        if (!d.isBefore(last)) {
            return last.plusDays(ChronoUnit.DAYS.between(last, d) / cycleLength * cycleLength);
        }
        LocalDate found = null;
        for (LocalDate[] p : periods) {
            if (!p[0].isAfter(d)) {
                found = p[0];
            }
        }
        return found;
    }

    /** The next period start after d: a recorded one, else the first predicted start after d. Null without data. */
    LocalDate nextStart(LocalDate d) {
        if (!hasData()) {
            return null;
        }
        for (LocalDate[] p : periods) {
            if (p[0].isAfter(d)) {
                return p[0];
            }
        }
        return cycleStart(d).plusDays(cycleLength);
    }

    /** DayStatus of d: 102 period start, 101 period, 103 predicted period, 105 ovulation, 104 fertile, 999 other. */
    String dayStatus(LocalDate d) {
        if (!hasData()) {
            return NORMAL;
        }
        LocalDate[] p = periodOf(d);
        if (p != null) {
            return d.equals(p[0]) ? START : PERIOD;
        }
        LocalDate start = cycleStart(d);
        if (start == null) {
            return NORMAL;
        }
        if (showPredicted && start.isAfter(lastStart()) && ChronoUnit.DAYS.between(start, d) < periodLength) {
            return PREDICTED;
        }
        LocalDate ovulation = nextStart(d).minusDays(14);
        if (d.equals(ovulation)) {
            return OVULATION;
        }
        if (!d.isBefore(ovulation.minusDays(5)) && !d.isAfter(ovulation.plusDays(1))) {
            return FERTILE;
        }
        return NORMAL;
    }

    /** IconCd of the status card: 102 in a period, 103 fertile window, 101 otherwise. */
    String iconCd(LocalDate d) {
        String status = dayStatus(d);
        if (status.equals(START) || status.equals(PERIOD)) {
            return "102";
        }
        if (status.equals(FERTILE) || status.equals(OVULATION)) {
            return "103";
        }
        return "101";
    }

    /** 101 good (cycle 21–35 and period 3–7 days), 102 normal (cycle 20–40, period 2–10), else 103. */
    String healthStatus() {
        if (cycleLength >= 21 && cycleLength <= 35 && periodLength >= 3 && periodLength <= 7) {
            return "101";
        }
        if (cycleLength >= 20 && cycleLength <= 40 && periodLength >= 2 && periodLength <= 10) {
            return "102";
        }
        return "103";
    }

    static LocalDate date(String text) {
        try {
            return text == null || text.isEmpty() ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static int number(String text, int fallback) {
        try {
            int n = Integer.parseInt(text);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
