// Stand-in for UMP's ConsentInformation.PrivacyOptionsRequirementStatus.
package com.google.android.ump;

public enum ConsentInformation$PrivacyOptionsRequirementStatus {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
}
