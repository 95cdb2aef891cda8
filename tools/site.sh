#!/usr/bin/env bash
# Installs when missing and starts the local WordPress that the app reads, at the address of the
# base_url string resource: MariaDB, Debian's WordPress served by PHP's built-in server, pretty
# permalinks, and comments from the app accepted without moderation. Safe to run twice.
set -euo pipefail
cd "$(dirname "$0")/.."
url=$(sed -n 's|.*name="base_url">\(http://[^/]*\)/.*|\1|p' src/main/res/values/strings.xml)
address=${url#http://}
pkgs="wordpress mariadb-server php-cli php-mysql"
if ! dpkg -s $pkgs >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $pkgs >/dev/null
fi

if ! mysqladmin ping --silent >/dev/null 2>&1; then
  service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
  for _ in $(seq 30); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -e "CREATE DATABASE IF NOT EXISTS wordpress;
  CREATE USER IF NOT EXISTS 'wordpress'@'localhost' IDENTIFIED BY 'wordpress';
  GRANT ALL ON wordpress.* TO 'wordpress'@'localhost';"

if [ ! -f /etc/wordpress/config-localhost.php ]; then
  cat > /etc/wordpress/config-localhost.php <<PHP
<?php
define('DB_NAME', 'wordpress');
define('DB_USER', 'wordpress');
define('DB_PASSWORD', 'wordpress');
define('DB_HOST', 'localhost');
define('WP_HOME', '$url');
define('WP_SITEURL', '$url');
define('WP_CONTENT_DIR', '/var/lib/wordpress/wp-content');
PHP
  for key in AUTH_KEY SECURE_AUTH_KEY LOGGED_IN_KEY NONCE_KEY AUTH_SALT SECURE_AUTH_SALT LOGGED_IN_SALT NONCE_SALT; do
    echo "define('$key', '$(head -c 32 /dev/urandom | base64 | tr -d '/+=')');" >> /etc/wordpress/config-localhost.php
  done
fi
mkdir -p /var/lib/wordpress/wp-content/mu-plugins
echo "<?php add_filter('rest_allow_anonymous_comments', '__return_true');" \
  > /var/lib/wordpress/wp-content/mu-plugins/rest-anonymous-comments.php
chown -R www-data:www-data /var/lib/wordpress/wp-content/uploads 2>/dev/null || true

HTTP_HOST=$address php -r '
$_SERVER["HTTP_HOST"] = getenv("HTTP_HOST");
define("WP_INSTALLING", true);
require "/usr/share/wordpress/wp-load.php";
require_once ABSPATH . "wp-admin/includes/upgrade.php";
if (!is_blog_installed()) {
    wp_install("Actualités", "admin", "admin@localhost.localdomain", true, "", "admin", "fr_FR");
}
update_option("permalink_structure", "/%postname%/");
update_option("comment_previously_approved", 0);
update_option("comment_moderation", 0);
flush_rewrite_rules();
'

if ! curl -s -o /dev/null "$url/wp-json/"; then
  nohup php -S "$address" -t /usr/share/wordpress tools/router.php > /tmp/wordpress-site.log 2>&1 &
  for _ in $(seq 30); do curl -s -o /dev/null "$url/wp-json/" && break; sleep 0.5; done
fi
echo "WordPress site: $url/  (REST API: $url/wp-json/wp/v2/)"
echo "Admin: $url/wp-admin/  login admin, password admin"
