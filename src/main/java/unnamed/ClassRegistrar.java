/*
 * Registers encoders for the record and event types. configure binds 89 classes, each to the
 * singleton of its encoder, on whatever binder it is given. ClassRegistrar holds no state of its
 * own and is exposed only through INSTANCE, so each call to configure applies the same table. The
 * binder is the only object it changes. The class and encoder names don't always line up, so read
 * a pairing from its bind line rather than inferring it from names.
 */
package unnamed;

public final class ClassRegistrar implements EncoderConfig {
	/**
	 * The single shared instance; the private constructor prevents any other.
	 */
	public static final EncoderConfig INSTANCE = new ClassRegistrar();

	private ClassRegistrar() {
	}

	@Override
	public final void configure(final TypedBinder<?> binder) {
		binder.bind(SessionRecord.class, SessionRecordEncoder.INSTANCE);
		binder.bind(RequestMetadata.class, RequestMetadataEncoder.INSTANCE);
		binder.bind(EmptyHolder12.class, EmptyHolder12Encoder.INSTANCE);
		binder.bind(DeviceRecord.class, DeviceRecordEncoder.INSTANCE);
		binder.bind(UnsupportedValue.class, UnsupportedValueEncoder.INSTANCE);
		binder.bind(ModelRecord.class, ModelRecordEncoder.INSTANCE);
		binder.bind(OptionsRecord.class, OptionsRecordEncoder.INSTANCE);
		binder.bind(StatusRecord.class, StatusRecordEncoder.INSTANCE);
		binder.bind(TimingRecord.class, TimingRecordEncoder.INSTANCE);
		// EmptyUtils is paired with ErrorEncoder, and NonComparable on the next line with
		// TypeDimsEncoder; the names don't match.
		binder.bind(EmptyUtils.class, ErrorEncoder.INSTANCE);
		binder.bind(NonComparable.class, TypeDimsEncoder.INSTANCE);
		binder.bind(SourceRecord.class, SourceRecordEncoder.INSTANCE);
		binder.bind(TargetRecord.class, TargetRecordEncoder.INSTANCE);
		binder.bind(InputRecord.class, InputRecordEncoder.INSTANCE);
		binder.bind(OutputRecord.class, OutputRecordEncoder.INSTANCE);
		binder.bind(ResultRecord.class, ResultRecordEncoder.INSTANCE);
		binder.bind(MetricsRecord.class, MetricsRecordEncoder.INSTANCE);
		binder.bind(ConfigRecord.class, ConfigRecordEncoder.INSTANCE);
		binder.bind(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
		binder.bind(Constants2.class, Constants2Encoder.INSTANCE);
		binder.bind(ContextRecord.class, ContextRecordEncoder.INSTANCE);
		binder.bind(EnvironmentRecord.class, EnvironmentRecordEncoder.INSTANCE);
		binder.bind(DetectorEvent.class, DetectorEventEncoder.INSTANCE);
		binder.bind(UnsupportedIdentity.class, UnsupportedIdentityEncoder.INSTANCE);
		binder.bind(PayloadRecord.class, PayloadRecordEncoder.INSTANCE);
		binder.bind(SettingsRecord.class, SettingsRecordEncoder.INSTANCE);
		binder.bind(DetectorError.class, DetectorErrorEncoder.INSTANCE);
		binder.bind(UnsupportedEquality.class, UnsupportedEqualityEncoder.INSTANCE);
		binder.bind(ConstantsHolder.class, ConstantsHolderEncoder.INSTANCE);
		binder.bind(AttributesRecord.class, AttributesRecordEncoder.INSTANCE);
		binder.bind(EmptyUtilities.class, EmptyUtilitiesEncoder.INSTANCE);
		// The number follows Encoder rather than the class name here. The same holds for
		// Confidence2, InferenceEvent4, InferenceEvent2, InferenceLog4, InferenceStats5 and
		// InferenceStats2.
		binder.bind(InferenceLog3.class, InferenceLogEncoder3.INSTANCE);
		binder.bind(DetectorOptions.class, DetectorOptionsEncoder.INSTANCE);
		binder.bind(ModuleStub.class, ModuleStubEncoder.INSTANCE);
		binder.bind(DetectorConfig.class, DetectorConfigEncoder.INSTANCE);
		binder.bind(CounterRecord.class, CounterRecordEncoder.INSTANCE);
		binder.bind(Confidence2.class, ConfidenceEncoder2.INSTANCE);
		binder.bind(StageRecord.class, StageRecordEncoder.INSTANCE);
		binder.bind(ResourceRecord.class, ResourceRecordEncoder.INSTANCE);
		binder.bind(DownloadRecord.class, DownloadRecordEncoder.INSTANCE);
		binder.bind(CacheRecord.class, CacheRecordEncoder.INSTANCE);
		binder.bind(FeatureRecord.class, FeatureRecordEncoder.INSTANCE);
		binder.bind(LanguageRecord.class, LanguageRecordEncoder.INSTANCE);
		binder.bind(RegionRecord.class, RegionRecordEncoder.INSTANCE);
		// EmptyHolder21 is bound to InferenceLogEventEncoder, and ReservedPlaceholder2 further
		// down to InferenceEventEncoder.
		binder.bind(EmptyHolder21.class, InferenceLogEventEncoder.INSTANCE);
		binder.bind(Placeholder11.class, Placeholder11Encoder.INSTANCE);
		binder.bind(InferenceEvent4.class, InferenceEventEncoder4.INSTANCE);
		binder.bind(ImageInfoEvent.class, ImageInfoEventEncoder.INSTANCE);
		binder.bind(ReservedPlaceholder2.class, InferenceEventEncoder.INSTANCE);
		binder.bind(ThresholdRecord.class, ThresholdRecordEncoder.INSTANCE);
		binder.bind(InferenceEvent2.class, InferenceEventEncoder2.INSTANCE);
		binder.bind(InferenceLog.class, InferenceLogEncoder.INSTANCE);
		binder.bind(LatencyRecord.class, LatencyRecordEncoder.INSTANCE);
		binder.bind(AccuracyRecord.class, AccuracyRecordEncoder.INSTANCE);
		binder.bind(InferenceLog4.class, InferenceLogEncoder4.INSTANCE);
		binder.bind(FormatRecord.class, FormatRecordEncoder.INSTANCE);
		binder.bind(SizeRecord.class, SizeRecordEncoder.INSTANCE);
		binder.bind(PlaceholderModuleA.class, PlaceholderModuleAEncoder.INSTANCE);
		binder.bind(EmptyStub.class, EmptyStubEncoder.INSTANCE);
		binder.bind(EmptyModule2.class, EmptyModule2Encoder.INSTANCE);
		binder.bind(LocationRecord.class, LocationRecordEncoder.INSTANCE);
		binder.bind(LabelRecord.class, LabelRecordEncoder.INSTANCE);
		binder.bind(ScoreRecord.class, ScoreRecordEncoder.INSTANCE);
		binder.bind(BatchRecord.class, BatchRecordEncoder.INSTANCE);
		binder.bind(QueueRecord.class, QueueRecordEncoder.INSTANCE);
		binder.bind(PlaceholderHolder10.class, PlaceholderHolder10Encoder.INSTANCE);
		binder.bind(ScheduleRecord.class, ScheduleRecordEncoder.INSTANCE);
		binder.bind(InferenceStats5.class, InferenceStatsEncoder5.INSTANCE);
		binder.bind(ThrowingIdentity.class, ThrowingIdentityEncoder.INSTANCE);
		binder.bind(TriggerRecord.class, TriggerRecordEncoder.INSTANCE);
		binder.bind(LimitRecord.class, LimitRecordEncoder.INSTANCE);
		binder.bind(QuotaRecord.class, QuotaRecordEncoder.INSTANCE);
		binder.bind(VersionRecord.class, VersionRecordEncoder.INSTANCE);
		binder.bind(BuildRecord.class, BuildRecordEncoder.INSTANCE);
		binder.bind(PlatformRecord.class, PlatformRecordEncoder.INSTANCE);
		binder.bind(RuntimeRecord.class, RuntimeRecordEncoder.INSTANCE);
		// UnimplementedValue is paired with DetectionEventEncoder2.
		binder.bind(UnimplementedValue.class, DetectionEventEncoder2.INSTANCE);
		// This encoder's singleton field is the lowercase instance, not INSTANCE like the others.
		binder.bind(InferenceStats2.class, InferenceStatsEncoder2.instance);
		binder.bind(HardwareRecord.class, HardwareRecordEncoder.INSTANCE);
		binder.bind(EmptyHolder9.class, EmptyHolder9Encoder.INSTANCE);
		binder.bind(EntityMetadata2.class, EntityMetadata2Encoder.INSTANCE);
		binder.bind(ApiEvent.class, ApiEventEncoder.INSTANCE);
		binder.bind(Placeholder8.class, Placeholder8Encoder.INSTANCE);
		binder.bind(MemoryRecord.class, MemoryRecordEncoder.INSTANCE);
		binder.bind(ErrorEvent2.class, ErrorEventEncoder2.INSTANCE);
		binder.bind(Event.class, EventEncoder.INSTANCE);
		// ConstantsHolder4 is paired with ErrorEventEncoder3.
		binder.bind(ConstantsHolder4.class, ErrorEventEncoder3.INSTANCE);
		binder.bind(NetworkRecord.class, NetworkRecordEncoder.INSTANCE);
		binder.bind(StorageRecord.class, StorageRecordEncoder.INSTANCE);
	}

}
