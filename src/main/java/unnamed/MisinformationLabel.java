package unnamed;

public enum MisinformationLabel {
	Unknown(0),
	GetTheLatest(1),
	StayInformed(2),
	Misleading(3),
	GovernmentRequested(4);

	/**
	 * fromCode matches on this number, so changing a code changes which label stored codes read
	 * back as.
	 */
	public final int code;
	MisinformationLabel(int code) { this.code = code; }

	public static MisinformationLabel fromCode(int code) {
		for (MisinformationLabel v : values()) {
			if (v.code == code) return v;
		}
		// Codes without a matching label map to Unknown
		return Unknown;
	}
}
