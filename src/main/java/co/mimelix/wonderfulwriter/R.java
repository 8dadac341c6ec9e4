package co.mimelix.wonderfulwriter;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int library_android_database_sqlcipher_author=2131886846;
        public static final int library_android_database_sqlcipher_authorWebsite=2131886847;
        public static final int library_android_database_sqlcipher_isOpenSource=2131886848;
        public static final int library_android_database_sqlcipher_libraryDescription=2131886849;
        public static final int library_android_database_sqlcipher_libraryName=2131886850;
        public static final int library_android_database_sqlcipher_libraryVersion=2131886851;
        public static final int library_android_database_sqlcipher_libraryWebsite=2131886852;
        public static final int library_android_database_sqlcipher_licenseLink=2131886853;
        public static final int library_android_database_sqlcipher_repositoryLink=2131886854;
    }
}
