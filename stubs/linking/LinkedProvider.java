// Stand-in for the consent SDK's internal provider of the form's web view, linked to its factory.
package linking;

import billing.ComponentFactory;

import com.google.android.gms.internal.consent_sdk.A_2;

public class LinkedProvider {
    public LinkedProvider(A_2 application, int kind, ComponentFactory factory) {
    }
}
