package unnamed;

/**
 * depth holds the context type, not a nesting level: 0 root, 1 array, 2 object.
 */
public abstract class JsonContext {
	
	/*
	/**********************************************************************
	/* Instance fields
	/**********************************************************************
	 */
    
    /**
     * Type of the context: 0 for root, 1 for array, 2 for object.
     */
    protected int depth;

    /**
     * Running index within the context.
     */
    protected int index;
    
    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    protected JsonContext() { }

	/*
	/**********************************************************************
	/* Accessors
	/**********************************************************************
	 */

    /**
     * Returns the current index, or 0 if the index is negative.
     */
    public final int getIndex() { return (index < 0) ? 0 : index; }

    /**
     * Unlike getIndex this is not clamped, so an index of -1 gives 0.
     */
    public final int nextIndex() { return index+1; }

    public final boolean isArray() { return (depth == 1); }
    
    public final boolean isObject() { return (depth == 2); }
    public final boolean isRoot() { return (depth == 0); }

    /**
     * Any depth other than 0, 1 or 2 yields ?. Only root is lowercase, while Array and Object are
     * capitalized.
     */
    public String getTypeName() {
        switch (depth) {
        case 0: return "root";
        case 1: return "Array";
        case 2: return "Object";
        }
        return "?";
    }
}
