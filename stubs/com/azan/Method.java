/*
 * Stand-in for the prayer-time library's calculation methods (not served by a registry here), with
 * the published parameters of each method: Fajr and Isha twilight angles (or Isha a fixed interval
 * after Maghrib) and the Asr shadow factor.
 */
package com.azan;

public class Method {
    final double fajrAngle;
    final double ishaaAngle;
    /**
     * Minutes after Maghrib for Isha; 0 when Isha is given by ishaaAngle.
     */
    final int ishaaInterval;
    /**
     * Shadow length factor for Asr: 1 (Shafi'i and others) or 2 (Hanafi).
     */
    final int asrShadow;

    Method(double fajrAngle, double ishaaAngle, int ishaaInterval, int asrShadow) {
        this.fajrAngle = fajrAngle;
        this.ishaaAngle = ishaaAngle;
        this.ishaaInterval = ishaaInterval;
        this.asrShadow = asrShadow;
    }

    public static final class Companion {
        public static Method getEGYPT_SURVEY() {
            return new Method(19.5, 17.5, 0, 1);
        }

        public static Method getUMM_ALQURRA() {
            return new Method(18.5, 0, 90, 1);
        }

        public static Method getKARACHI_HANAF() {
            return new Method(18, 18, 0, 2);
        }

        public static Method getKARACHI_SHAF() {
            return new Method(18, 18, 0, 1);
        }

        public static Method getMUSLIM_LEAGUE() {
            return new Method(18, 17, 0, 1);
        }

        public static Method getNORTH_AMERICA() {
            return new Method(15, 15, 0, 1);
        }

        public static Method getFIXED_ISHAA() {
            return new Method(19.5, 0, 90, 1);
        }
    }
}
