/*
 * Presents one DataHolder row as a wearable data event. toString names the event type and
 * describes the item through a DataItemRowRef over the same holder, row and itemCount.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class DataEventRef extends DataRowRef implements WearDataEvent
{
	public final int itemCount;
	
	public final String toString()
	{
		String s;
		// Type 1 maps to "changed" and 2 to "deleted"; any other code maps to "unknown".
		if (getEventType() == 1)
		{
			s = "changed";
		}
		else if (getEventType() == 2)
		{
			s = "deleted";
		}
		else
		{
			s = "unknown";
		}
		final int row = this.row;
		final int itemCount = this.itemCount;
		final DataHolder holder = this.holder;
		final String string = new DataItemRowRef(holder, row, itemCount).toString();
		// 39 is the 32 fixed characters appended below plus 7, the length of each of the three
		// type words.
		final StringBuilder sb = new StringBuilder(string.length() + 39);
		sb.append("DataEventRef{ type=");
		sb.append(s);
		sb.append(", dataitem=");
		sb.append(string);
		sb.append(" }");
		return sb.toString();
	}
	
	public DataEventRef(final DataHolder dataHolder, final int row, final int itemCount)
	{
		super(dataHolder, row);
		this.itemCount = itemCount;
	}
}
