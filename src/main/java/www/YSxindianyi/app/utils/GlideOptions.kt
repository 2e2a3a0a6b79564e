package www.YSxindianyi.app.utils

import com.bumptech.glide.request.RequestOptions

/**
 * The options type GlideRequests keeps (Glide's annotation processor would generate it)
 */
class GlideOptions : RequestOptions()
