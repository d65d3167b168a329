// Stand-in for the activity library's ActivityResultContract, as activityresult launches with it.
package contract;

import android.content.Intent;

import types.ContractBase;

public abstract class ResultContract extends ContractBase {
    public abstract Object parseResult(int resultCode, Intent intent);
}
