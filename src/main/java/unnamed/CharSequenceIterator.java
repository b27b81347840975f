package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final int endIndex;
    public final CharSequence text;
    public int index;

    public CharSequenceIterator(int endIndex, CharSequence text) {
        this.endIndex = endIndex;
        this.text = text;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            Object obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        if (this.index == this.endIndex) {
            return '\uffff';  // CharacterIterator.DONE
        } else {
            return this.text.charAt(this.index);
        }
    }

    @Override
    public final char first() {
        this.index = this.getBeginIndex();
        return this.current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        if (this.endIndex == this.getBeginIndex()) {
            this.index = this.getEndIndex();
            return '\uffff'; // CharacterIterator.DONE
        } else {
            this.index = this.getEndIndex() - 1;
            return this.text.charAt(this.index);
        }
    }

    @Override
    public final char next() {
        ++this.index;
        if (this.index >= this.getEndIndex()) {
            this.index = this.getEndIndex();
            return '\uffff'; // CharacterIterator.DONE
        } else {
            return this.text.charAt(this.index);
        }
    }

    @Override
    public final char previous() {
        if (this.index <= this.getBeginIndex()) {
            return '\uffff'; // CharacterIterator.DONE
        } else {
            --this.index;
            return this.text.charAt(this.index);
        }
    }

    @Override
    public final char setIndex(int position) {
        if (position <= this.endIndex && position >= 0) {
            this.index = position;
            return this.current();
        }
        DebugLog.throwIllegalArgumentMessage("invalid position");
        return '\u0000';
    }
}
