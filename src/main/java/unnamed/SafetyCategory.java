/*
 * Eight content safety categories whose toString gives an upper snake-case form, so SelfHarm
 * prints as SELF_HARM and HatefulConduct as HATEFUL_CONDUCT.
 */
package unnamed;

public enum SafetyCategory {
    /**
     * name() still returns the Java constant such as SelfHarm while toString returns SELF_HARM, so
     * string matching must use the intended one.
     */
    SelfHarm {
        public String toString() {
            return "SELF_HARM";
        }
    },
    Violence {
        public String toString() {
            return "VIOLENCE";
        }
    },
    HatefulConduct {
        public String toString() {
            return "HATEFUL_CONDUCT";
        }
    },
    Harassment {
        public String toString() {
            return "HARASSMENT";
        }
    },
    SexualContent {
        public String toString() {
            return "SEXUAL_CONTENT";
        }
    },
    PrivateInfo {
        public String toString() {
            return "PRIVATE_INFO";
        }
    },
    CSE {
        public String toString() {
            return "CSE";
        }
    },
    Other {
        public String toString() {
            return "OTHER";
        }
    };
}
