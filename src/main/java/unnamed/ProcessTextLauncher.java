/*
 * Sends the selected part of a text to another app's text-processing activity. The five untyped
 * arguments are the Context, the ResolveInfo of the target activity, a read-only flag, the full
 * text, and a TimeStamp whose packed long holds the selection. The method returns
 * VoidResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class ProcessTextLauncher implements QuintFunction {
    @Override
    public final Object launch(Object p1, Object p2, Object p3, Object p4, Object p5) {
        Context context = (Context)p1;
        ResolveInfo resolveInfo = (ResolveInfo)p2;
        boolean readOnly = (boolean)p3;
        CharSequence text = (CharSequence)p4;
        TimeStamp selection = (TimeStamp)p5;

        long packed = selection.packed;
        int start = TimeStamp.startOf(packed);
        int end = TimeStamp.endOf(packed);
        // start and end both come from the packed long; a reversed or out-of-range pair makes
        // subSequence throw before any intent is built.
        String selectedText = text.subSequence(start, end).toString();

        Intent intent = new Intent()
            .setAction("android.intent.action.PROCESS_TEXT")
            .setType("text/plain")
            .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);

        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // Naming the resolved activity's package and class makes the intent explicit, so it goes
        // to that one activity.
        intent.setClassName(activityInfo.packageName, activityInfo.name);
        intent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);

        context.startActivity(intent);
        return VoidResult.INSTANCE;
    }
}
