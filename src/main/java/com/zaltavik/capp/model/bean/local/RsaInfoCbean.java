/*
 * Wraps a two-level nested structure, locking_version then android, each read through a getter. No
 * constructor or setter fills either level, so callers must null-check each one.
 */
package com.zaltavik.capp.model.bean.local;

public class RsaInfoCbean {

    private LockingVersion locking_version;

    public LockingVersion getLocking_version() {
        return locking_version;
    }

    public static class LockingVersion {

        private LockingVersion.Android android;

        public LockingVersion.Android getAndroid() {
            return android;
        }

        public static class Android {

            /**
             * Stored as an int, so any flag meaning comes from a numeric comparison; it is 0 until
             * filled.
             */
            private int locking;
            private String version;

            public int getLocking() {
                return locking;
            }

            public String getVersion() {
                return version;
            }
        }
    }
}
