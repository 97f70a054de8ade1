/*
 * Defines an immutable catalog tree and the binary codecs that move it through Input and Output
 * streams. The tree is one header, a list of label strings and a list of sections, and each
 * section holds a list of books. Every level follows one pattern: a builder collects values
 * through chained setters, isValidBase judges whether they are complete, and createInstance passes
 * the builder to a private constructor that reads its fields through static getters. Each
 * Serializer subclass creates a builder, fills it in readFields and emits the finished object in
 * writeFields. Reads must follow the exact order of writes, because the stream carries no field
 * names.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import static unnamed.BasicSerializers.stringSerializer;
import static unnamed.CollectionSerializers.listSerializer;
import static unnamed.CollectionSerializers.mapSerializer;

public class Catalog {

  /**
   * Shared codec for whole catalogs; its readFields nests Header.codec and Section.codec, and
   * Section.codec in turn nests Book.codec.
   */
  public static final CatalogCodec codec = new CatalogCodec();

  public final Catalog.Header header;
  public final List<String> labels;
  public final List<Catalog.Section> sections;

  /**
   * Copies the three values by plain assignment, so the lists given to the builder's setters
   * become the catalog's own fields and stay shared with any other holder of those lists.
   */
  private Catalog(CatalogBuilder builder) {
    header = CatalogBuilder.getHeader(builder);
    labels = CatalogBuilder.getLabels(builder);
    sections = CatalogBuilder.getSections(builder);
  }

  public static final class CatalogBuilder extends Builder<Catalog> {

    private Catalog.Header header;
    private List<String> labels;
    private List<Section> sections;

    /**
     * These static getters let the outer class's private constructor read the builder's private
     * fields; they return raw List, so the assignments to the typed fields are unchecked.
     */
    static List getLabels(CatalogBuilder builder) {
      return builder.labels;
    }

    static Catalog.Header getHeader(CatalogBuilder builder) {
      return builder.header;
    }

    static List getSections(CatalogBuilder builder) {
      return builder.sections;
    }

    @Override
    public boolean isValidBase() {
      // Valid only when header and labels are set and sections has at least one entry; an empty
      // labels list passes, but a null or empty sections list fails.
      return header != null && labels != null && !MapChecks.isNullOrEmpty(sections);
    }

    @Override
    protected Catalog createInstance() {
      return new Catalog(this);
    }

    public CatalogBuilder setLabels(List<String> labels) {
      this.labels = labels;
      return this;
    }

    public CatalogBuilder setHeader(Catalog.Header header) {
      this.header = header;
      return this;
    }

    public CatalogBuilder setSections(List<Section> sections) {
      this.sections = sections;
      return this;
    }
  }

  public static class Header {

    public static final HeaderCodec codec = new HeaderCodec();

    public final String key;
    public final String value;
    public final String source;

    /**
     * All three strings are taken from the builder as they are; no check happens here.
     */
    private Header(HeaderBuilder builder) {
      key = HeaderBuilder.getKey(builder);
      value = HeaderBuilder.getValue(builder);
      source = HeaderBuilder.getSource(builder);
    }


    public static final class HeaderBuilder extends Builder<Catalog.Header> {

      private String key;
      private String value;
      private String source;

      static String getSource(HeaderBuilder builder) {
        return builder.source;
      }

      static String getValue(HeaderBuilder builder) {
        return builder.value;
      }

      static String getKey(HeaderBuilder builder) {
        return builder.key;
      }

      @Override
      public boolean isValidBase() {
        // All three fields must be non-null, which matches the codec reading each one with
        // readString rather than readNullableString.
        return key != null && value != null && source != null;
      }

      @Override
      protected Catalog.Header createInstance() {
        return new Catalog.Header(this);
      }

      public Catalog.Header.HeaderBuilder setSource(String source) {
        this.source = source;
        return this;
      }

      public Catalog.Header.HeaderBuilder setValue(String value) {
        this.value = value;
        return this;
      }

      public Catalog.Header.HeaderBuilder setKey(String key) {
        this.key = key;
        return this;
      }
    }


    /**
     * Wire layout is key, value, source, each a plain string, with no field that depends on the
     * version.
     */
    private static final class HeaderCodec extends Serializer<Header, HeaderBuilder> {

      @Override
      protected HeaderBuilder createBuilder() {
        return new HeaderBuilder();
      }

      @Override
      protected void readFields(Input input, HeaderBuilder builder, int version) throws IOException {
        // Reads in the same order writeFields writes; since all three are strings, swapping two
        // calls here would not fail but would silently swap the values.
        builder
          .setKey(input.readString())
          .setValue(input.readString())
          .setSource(input.readString());
      }

      @Override
      protected void writeFields(Output output, Header object) throws IOException {
        output
          .writeString(object.key)
          .writeString(object.value)
          .writeString(object.source);
      }
    }
  }

  /**
   * A group of books with an optional name and a required heading.
   */
  public static class Section {

    public static final SectionCodec codec = new SectionCodec();
    public final String name;

    public final String heading;
    public final List<Catalog.Book> records;

    /**
     * No checks here; name can be null, both from the builder and from data read with
     * readNullableString.
     */
    private Section(SectionBuilder builder) {
      name = SectionBuilder.getName(builder);
      heading = SectionBuilder.getHeading(builder);
      records = SectionBuilder.getRecords(builder);
    }


    public static final class SectionBuilder extends Builder<Catalog.Section> {

      private String name, heading;
      private List<Catalog.Book> records;

      static List getRecords(Catalog.Section.SectionBuilder builder) {
        return builder.records;
      }

      static String getName(Catalog.Section.SectionBuilder builder) {
        return builder.name;
      }

      static String getHeading(Catalog.Section.SectionBuilder builder) {
        return builder.heading;
      }

      @Override
      public boolean isValidBase() {
        // name is left out of the check, so a section with no name is still valid; records must be
        // neither null nor empty.
        return heading != null && !MapChecks.isNullOrEmpty(records);
      }

      @Override
      protected Catalog.Section createInstance() {
        return new Catalog.Section(this);
      }

      public Catalog.Section.SectionBuilder setRecords(List<Catalog.Book> records) {
        this.records = records;
        return this;
      }

      public Catalog.Section.SectionBuilder setName(String name) {
        this.name = name;
        return this;
      }

      public Catalog.Section.SectionBuilder setHeading(String heading) {
        this.heading = heading;
        return this;
      }
    }

    private static final class SectionCodec extends Serializer<Catalog.Section, Catalog.Section.SectionBuilder> {

      @Override
      protected Catalog.Section.SectionBuilder createBuilder() {
        return new Catalog.Section.SectionBuilder();
      }

      @Override
      protected void readFields(Input input,
                                Catalog.Section.SectionBuilder builder,
                                int version) throws IOException, ClassNotFoundException {
        // name is read as nullable and heading as required; the records list is decoded by a list
        // serializer wrapped around Book.codec, so each book passes through BookCodec.readFields.
        builder
          .setName(input.readNullableString())
          .setHeading(input.readString())
          .setRecords(input.readObject(CollectionSerializers.listSerializer(Catalog.Book.codec)));

      }

      @Override
      protected void writeFields(Output output, Catalog.Section object) throws IOException {
        // Writes name, heading and then the records list, the order readFields expects.
        output
          .writeString(object.name)
          .writeString(object.heading)
          .writeObject(object.records, CollectionSerializers.listSerializer(Catalog.Book.codec));

      }
    }
  }

  /**
   * One catalog entry; its wire order differs from the declaration order here, with notes and isbn
   * placed last on the stream.
   */
  public static class Book {

    /**
     * Built with version 2; BookCodec.readFields compares its version argument against 1 and 2 to
     * decide whether notes and isbn are present in the data.
     */
    public static final BookCodec codec = new BookCodec(2);
    public final String title;

    public final String subtitle;
    public final String author;
    public final String publisher;
    public final String isbn;
    public final String edition;
    public final List<Map<String, String>> pages;
    public final List<String> tags;

    public final String summary;
    public final String notes;
    public final String language;
    public final List<String> contributors;
    public final List<String> links;
    public final boolean published;

    /**
     * Copies all fourteen values from the builder by plain assignment; the lists remain the
     * builder's own references.
     */
    private Book(Catalog.Book.BookBuilder builder) {
      title = Catalog.Book.BookBuilder.getTitle(builder);
      subtitle = Catalog.Book.BookBuilder.getSubtitle(builder);
      author = Catalog.Book.BookBuilder.getAuthor(builder);
      publisher = Catalog.Book.BookBuilder.getPublisher(builder);
      isbn = Catalog.Book.BookBuilder.getIsbn(builder);
      edition = Catalog.Book.BookBuilder.getEdition(builder);
      pages = Catalog.Book.BookBuilder.getPages(builder);
      tags = Catalog.Book.BookBuilder.getTags(builder);

      summary = Catalog.Book.BookBuilder.getSummary(builder);
      notes = Catalog.Book.BookBuilder.getNotes(builder);
      language = Catalog.Book.BookBuilder.getLanguage(builder);
      contributors = Catalog.Book.BookBuilder.getContributors(builder);
      links = Catalog.Book.BookBuilder.getLinks(builder);
      published = Catalog.Book.BookBuilder.getPublished(builder);
    }


    public static final class BookBuilder extends Builder<Catalog.Book> {

      private String title;
      private String subtitle;
      /**
       * pages and tags start with non-null defaults from ActionList, so a builder that never calls
       * setPages or setTags still passes those two checks in isValidBase; only passing null to
       * those setters makes them fail.
       */
      private List<Map<String, String>> pages = ActionList.newList(ItemBinderMatchers.newMapSupplier());
      private String author;
      private String publisher;
      private String isbn;
      private String edition;
      private List<String> tags = ActionList.emptyList();
      private String summary;
      private String notes;
      private String language;
      private List<String> contributors;
      private List<String> links;
      private boolean published;

      @Override
      public boolean isValidBase() {
        // Requires title, subtitle, edition, pages and tags; author, publisher, isbn, summary,
        // notes, language, contributors and links may be null, and published is a primitive that
        // defaults to false.
        return title != null && subtitle != null && edition != null && pages != null && tags != null;
      }

      @Override
      protected Catalog.Book createInstance() {
        return new Catalog.Book(this);
      }

      public Catalog.Book.BookBuilder setPublished(boolean published) {
        this.published = published;
        return this;
      }

      public Catalog.Book.BookBuilder setContributors(List<String> contributors) {
        this.contributors = contributors;
        return this;
      }

      public Catalog.Book.BookBuilder setEdition(String edition) {
        this.edition = edition;
        return this;
      }

      public Catalog.Book.BookBuilder setTags(List<String> tags) {
        this.tags = tags;
        return this;
      }

      public Catalog.Book.BookBuilder setAuthor(String author) {
        this.author = author;
        return this;
      }

      public Catalog.Book.BookBuilder setLanguage(String language) {
        this.language = language;
        return this;
      }

      public Catalog.Book.BookBuilder setLinks(List<String> links) {
        this.links = links;
        return this;
      }

      public Catalog.Book.BookBuilder setTitle(String title) {
        this.title = title;
        return this;
      }

      public Catalog.Book.BookBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
      }

      public Catalog.Book.BookBuilder setSummary(String summary) {
        this.summary = summary;
        return this;
      }

      public Catalog.Book.BookBuilder setIsbn(String isbn) {
        this.isbn = isbn;
        return this;
      }

      public Catalog.Book.BookBuilder setNotes(String notes) {
        this.notes = notes;
        return this;
      }

      public Catalog.Book.BookBuilder setPages(List<Map<String, String>> pages) {
        this.pages = pages;
        return this;
      }

      public Catalog.Book.BookBuilder setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
      }

      static boolean getPublished(Catalog.Book.BookBuilder builder) {
        return builder.published;
      }

      static List getContributors(Catalog.Book.BookBuilder builder) {
        return builder.contributors;
      }

      static String getEdition(Catalog.Book.BookBuilder builder) {
        return builder.edition;
      }

      static List getTags(Catalog.Book.BookBuilder builder) {
        return builder.tags;
      }

      static String getAuthor(Catalog.Book.BookBuilder builder) {
        return builder.author;
      }

      static String getLanguage(Catalog.Book.BookBuilder builder) {
        return builder.language;
      }

      static List getLinks(Catalog.Book.BookBuilder builder) {
        return builder.links;
      }

      static String getTitle(Catalog.Book.BookBuilder builder) {
        return builder.title;
      }

      static String getSubtitle(Catalog.Book.BookBuilder builder) {
        return builder.subtitle;
      }

      static String getSummary(Catalog.Book.BookBuilder builder) {
        return builder.summary;
      }

      static String getIsbn(Catalog.Book.BookBuilder builder) {
        return builder.isbn;
      }

      static String getNotes(Catalog.Book.BookBuilder builder) {
        return builder.notes;
      }

      static List getPages(Catalog.Book.BookBuilder builder) {
        return builder.pages;
      }

      static String getPublisher(Catalog.Book.BookBuilder builder) {
        return builder.publisher;
      }
    }

    private static final class BookCodec extends Serializer<Catalog.Book,
      Catalog.Book.BookBuilder> {

      BookCodec(int version) {
        super(version);
      }


      @Override
      protected Catalog.Book.BookBuilder createBuilder() {
        return new Catalog.Book.BookBuilder();
      }

      @Override
      protected void readFields(Input input,
                                Catalog.Book.BookBuilder builder,
                                int version) throws IOException, ClassNotFoundException {
        // The twelve fields common to every version come first, in writeFields order. For example,
        // with version 0 the data ends after the published flag, so notes becomes an empty string
        // and isbn null; with version 1 notes is read and isbn is still null; with version 2 both
        // are read.
        builder
          .setTitle(input.readString())
          .setSubtitle(input.readString())
          .setAuthor(input.readNullableString())
          .setPublisher(input.readNullableString())
          .setEdition(input.readString())
          .setPages(input.readObject(listSerializer(mapSerializer(stringSerializer,
            stringSerializer))))
          .setTags(input.readObject(listSerializer(stringSerializer)))
          .setSummary(input.readNullableString())
          .setLanguage(input.readNullableString())
          .setContributors(input.readObject(listSerializer(stringSerializer)))
          .setLinks(input.readObject(listSerializer(stringSerializer)))
          .setPublished(input.readBoolean());

        // notes are stored from version 1 on, isbn from version 2 on
        if (version >= 1) builder.setNotes(input.readNullableString());
        else builder.setNotes("");
        // A record too old to hold isbn gets null, while one too old to hold notes gets an empty
        // string, so the two absent fields look different to callers.
        if (version >= 2) builder.setIsbn(input.readNullableString());
        else builder.setIsbn(null);

      }

      @Override
      protected void writeFields(Output output, Catalog.Book book) throws IOException {
        // Always writes the full version 2 layout, with notes and isbn appended after published;
        // putting a new field anywhere but the end would shift every later field for data laid out
        // under an older version.
        output
          .writeString(book.title)
          .writeString(book.subtitle)
          .writeString(book.author)
          .writeString(book.publisher)
          .writeString(book.edition)
          .writeObject(book.pages, listSerializer(mapSerializer(stringSerializer, stringSerializer)))
          .writeObject(book.tags, listSerializer(stringSerializer))
          .writeString(book.summary)
          .writeString(book.language)
          .writeObject(book.contributors, listSerializer(stringSerializer))
          .writeObject(book.links, listSerializer(stringSerializer))
          .writeBoolean(book.published)
          .writeString(book.notes)
          .writeString(book.isbn);
      }
    }
  }

  /**
   * Codec for the top level; header, labels and sections travel in that order, each as a nested
   * object.
   */
  static final class CatalogCodec extends Serializer<Catalog, CatalogBuilder> {

    /**
     * Called only to create Catalog.codec; unlike BookCodec, it passes no version to the
     * Serializer constructor.
     */
    private CatalogCodec() {

    }

    @Override
    protected CatalogBuilder createBuilder() {
      return new CatalogBuilder();
    }

    @Override
    protected void readFields(Input input,
                              CatalogBuilder builder,
                              int version) throws IOException, ClassNotFoundException {
      // Each nested readObject runs its codec to completion, so the header's three strings are
      // consumed before the labels list starts, and each section is read with all its books before
      // the next one.
      builder
        .setHeader(input.readObject(Header.codec))
        .setLabels(input.readObject(listSerializer(stringSerializer)))
        .setSections(input.readObject(listSerializer(Section.codec)));
    }

    @Override
    protected void writeFields(Output output, Catalog catalog) throws IOException {
      // Mirrors readFields; changing this order without changing readFields would break decoding
      // of every catalog.
      output
        .writeObject(catalog.header, Header.codec)
        .writeObject(catalog.labels, listSerializer(stringSerializer))
        .writeObject(catalog.sections, listSerializer(Section.codec));
    }
  }
}
