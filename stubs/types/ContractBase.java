// Stand-in for the activity library's ActivityResultContract, as activityresult stores it.
package types;

public abstract class ContractBase {
}
