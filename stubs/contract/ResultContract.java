// Stand-in for the activity library's ActivityResultContract, as activityresult launches with it.
package contract;

import types.ContractBase;

public abstract class ResultContract extends ContractBase {
}
